package obtator.teltelio;

/**
 * An authentication event of a login, such as the switch from read-only to trading (type 6): its
 * type, the login it belongs to and its text.
 */
public class AuthLoginEvent extends AuthStreamMessage {
    private final int m_type;
    private final String m_loginId;

    public AuthLoginEvent(int type, String loginId, String text) {
        super(text, false);
        m_type = type;
        m_loginId = loginId;
    }

    @Override
    public int getType() {
        return m_type;
    }

    @Override
    public String toString() {
        return m_type + "|" + m_loginId + "|" + getStoredText();
    }

    /**
     * The event goes to the listener as it is.
     */
    @Override
    public void handle(int requestId, AuthSession session, AuthEventListener listener, AuthResponder responder,
            CipherContext context) throws Exception {
        listener.onEvent(requestId, this);
    }
}
