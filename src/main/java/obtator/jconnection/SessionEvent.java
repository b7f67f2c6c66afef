package obtator.jconnection;

/**
 * The end of one socket session: its id and whether the socket is being closed for good.
 */
public class SessionEvent {
    private final int m_sessionId;
    private final boolean m_closing;
    private final DisconnectReason m_reason;

    public SessionEvent(int sessionId, boolean closing, DisconnectReason reason) {
        m_sessionId = sessionId;
        m_closing = closing;
        m_reason = reason;
    }

    public int getSessionId() {
        return m_sessionId;
    }

    public boolean isClosing() {
        return m_closing;
    }
}
