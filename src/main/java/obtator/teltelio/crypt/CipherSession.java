package obtator.teltelio.crypt;

/**
 * The cipher context kept for one socket session.
 */
public class CipherSession extends CipherContext {
    private final int m_sessionId;

    public CipherSession(int sessionId) {
        m_sessionId = sessionId;
    }

    public int getSessionId() {
        return m_sessionId;
    }
}
