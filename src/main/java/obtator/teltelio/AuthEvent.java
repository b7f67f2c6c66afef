package obtator.teltelio;

/**
 * A step of an authentication as reported to a connection handler: its code and text.
 */
public class AuthEvent {
    private final int m_code;
    private final String m_text;

    public AuthEvent(int code, String text) {
        m_code = code;
        m_text = text;
    }

    public int getCode() {
        return m_code;
    }

    public String getText() {
        return m_text;
    }

    @Override
    public String toString() {
        return m_code + ":" + m_text;
    }
}
