package iserver;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Whether the client runs as a server (without a user at the screen).
 */
public final class ServerContext {
    private static final ServerContext INSTANCE = new ServerContext();

    private volatile boolean m_serverMode;

    /** The client storages of a server, which serves several clients from one process. */
    private final Map<String, Object> m_storageMap = new ConcurrentHashMap<String, Object>();

    private ServerContext() {
    }

    public static ServerContext instance() {
        return INSTANCE;
    }

    public static ServerContext getInstance() {
        return INSTANCE;
    }

    public boolean isServerMode() {
        return m_serverMode;
    }

    public void setServerMode(boolean serverMode) {
        m_serverMode = serverMode;
    }

    /** @return the storages by their id in server mode; null where each client keeps its own */
    @SuppressWarnings("unchecked")
    public <T> Map<String, T> getStorageMap() {
        return m_serverMode ? (Map<String, T>) (Map<String, ?>) m_storageMap : null;
    }
}
