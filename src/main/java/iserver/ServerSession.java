package iserver;

/**
 * A session with the server, which delivers messages while it is connected.
 */
public final class ServerSession {
    private final ServerRequests m_requests = new ServerRequests();
    private volatile boolean m_connected;

    public boolean isConnected() {
        return m_connected;
    }

    public void setConnected(boolean connected) {
        m_connected = connected;
    }

    public ServerRequests requests() {
        return m_requests;
    }
}
