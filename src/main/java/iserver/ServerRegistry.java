package iserver;

import java.util.concurrent.ExecutorService;

/**
 * Holds the current server session, and the executor that work for the server runs on when the
 * server supplies one.
 */
public final class ServerRegistry {
    private static final ServerSession s_current = new ServerSession();
    private static final ServerRegistry s_instance = new ServerRegistry();

    private volatile ExecutorService m_executor;

    private ServerRegistry() {
    }

    public static ServerSession current() {
        return s_current;
    }

    public static ServerRegistry getInstance() {
        return s_instance;
    }

    /** Whether the server supplies an executor; callers otherwise keep their own. */
    public boolean hasExecutor() {
        return m_executor != null;
    }

    public ExecutorService getExecutor() {
        return m_executor;
    }
}
