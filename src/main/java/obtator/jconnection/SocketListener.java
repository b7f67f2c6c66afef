package obtator.jconnection;

import java.io.IOException;
import java.io.InputStream;

import obtator.jutils.Logging;
import obtator.jutils.TimedThread;

/**
 * Reads the socket of one session into the connection's data buffer until the socket closes or
 * the listener is shut down. A read failure ends the session as a broken socket.
 */
public class SocketListener extends TimedThread {
    private static final int READ_SIZE = 8192;

    private final int m_sessionId;
    private final SocketConnection m_connection;
    private volatile boolean m_shutdown;

    public SocketListener(int sessionId, String name, SocketConnection connection) {
        super(name + "S" + sessionId);
        m_sessionId = sessionId;
        m_connection = connection;
        setDaemon(true);
    }

    public int getSessionId() {
        return m_sessionId;
    }

    /**
     * Stops reading. With close, the session's socket is closed too; otherwise it stays open so
     * that another listener can take it over.
     */
    public void shutdown(boolean close) {
        m_shutdown = true;
        interrupt();
        if (close && m_connection.isConnected() && m_connection.getSessionId() == m_sessionId) {
            new TimedThread(new Runnable() {
                @Override
                public void run() {
                    m_connection.disconnect(m_sessionId, DisconnectReason.DISCONNECT_BY_DESIGN);
                }
            }, "SocketCloseS" + m_sessionId).start();
        }
    }

    @Override
    public void run() {
        DataBuffer buffer = m_connection.getDataBuffer();
        InputStream in = m_connection.getInputStream();
        byte[] chunk = new byte[READ_SIZE];
        Logging.logInfo("Starting socket listener " + getName());
        try {
            while (!m_shutdown && in != null) {
                // Bytes already taken from the stream belong to the session, even after shutdown;
                // holding the stream keeps a successor listener's data in order behind them.
                synchronized (in) {
                    int n = in.read(chunk);
                    if (n < 0) {
                        break;
                    }
                    buffer.append(chunk, 0, n);
                }
            }
        } catch (IOException e) {
            if (!m_shutdown) {
                Logging.logMessage("Socket read failed: " + e);
            }
        }
        Logging.logInfo("Terminating socket listener " + getName());
        if (!m_shutdown) {
            m_connection.disconnect(m_sessionId, DisconnectReason.DISCONNECT_ON_BROKEN_SOCKET);
        }
    }
}
