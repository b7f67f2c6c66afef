package obtator.teltelio.crypt;

/**
 * The outcome of setting up a cipher from the server's parameters.
 */
public class CipherInitResult {
    private final CipherStatus m_status;

    public CipherInitResult(CipherStatus status) {
        m_status = status;
    }

    public CipherStatus getStatus() {
        return m_status;
    }

    public boolean isSuccess() {
        return m_status == CipherStatus.SECURE;
    }

    public boolean isValid() {
        return isSuccess();
    }
}
