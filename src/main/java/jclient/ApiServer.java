package jclient;

import java.io.Closeable;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import jutils.ErrorLog;

/** The socket API of the client: whether it is enabled and the API client connections it has. */
public class ApiServer {
    private final List<Closeable> m_clients = new CopyOnWriteArrayList<Closeable>();
    private volatile boolean m_enabled;

    public boolean isEnabled() {
        return m_enabled;
    }

    public void setEnabled(boolean enabled) {
        m_enabled = enabled;
    }

    /** Closes every API client connection and disables the API. */
    public void shutdown() {
        m_enabled = false;
        for (Closeable c : m_clients) {
            try {
                c.close();
            } catch (IOException e) {
                ErrorLog.log("API client close failed: " + e.getMessage());
            }
        }
        m_clients.clear();
    }

    /** After a reconnect of the session the API is enabled again when it has clients. */
    public void onReconnected() {
        if (!m_clients.isEmpty()) {
            m_enabled = true;
        }
    }
}
