package iserver;

/**
 * Whether the client runs as a server (without a user at the screen).
 */
public final class ServerContext {
    private static final ServerContext INSTANCE = new ServerContext();

    private volatile boolean m_serverMode;

    private ServerContext() {
    }

    public static ServerContext instance() {
        return INSTANCE;
    }

    public boolean isServerMode() {
        return m_serverMode;
    }

    public void setServerMode(boolean serverMode) {
        m_serverMode = serverMode;
    }
}
