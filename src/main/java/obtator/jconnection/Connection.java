package obtator.jconnection;

import java.awt.Font;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.security.cert.X509Certificate;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.SSLSocket;
import javax.swing.UIManager;

import obtator.jclient.login.JtsLauncher;
import obtator.jclient.login.LoginSession;
import obtator.jconnection.ssl.SslTrustFactory;
import obtator.jutils.Logging;

/**
 * A TCP connection to one server, optionally over SSL. Every successful connect starts a new
 * session with its own id, so work queued for an old session can tell that it is stale.
 * Subclasses start their protocol in connect(int, LoginSession).
 */
public abstract class Connection {
    /**
     * Milliseconds allowed for the TCP connect.
     */
    private static final int CONNECT_TIMEOUT_MS = 30000;
    private static final AtomicInteger s_sessionCounter = new AtomicInteger();

    private ServerInfo m_serverInfo;
    private LoginSession m_session;
    private Socket m_socket;
    private InputStream m_input;
    private OutputStream m_output;
    private volatile int m_sessionId;
    private volatile boolean m_connected;
    private X509Certificate m_peerCertificate;
    private DisconnectReason m_lastReason;

    protected Connection(DialogContext context, LoginSession session) throws IOException {
        this(context);
        m_session = session;
    }

    protected Connection(DialogContext context) throws IOException {
        if (context.getServerInfo() == null) {
            throw new IOException("No server chosen");
        }
        m_serverInfo = context.getServerInfo();
    }

    protected Connection(ServerInfo serverInfo) {
        m_serverInfo = serverInfo;
    }

    /**
     * Starts the protocol of a session whose socket is open.
     */
    public abstract void connect(int sessionId, LoginSession session) throws IOException;

    /**
     * Called after the socket opened and before connect(int, LoginSession).
     */
    protected abstract void configure();

    /**
     * Releases what belongs to the given session once its socket was closed or handed over.
     */
    public abstract void endSession(SessionEvent event);

    /**
     * Opens the socket to the current server, starts a new session and its protocol.
     */
    public void connect() throws IOException {
        int sessionId = open();
        configure();
        connect(sessionId, m_session);
    }

    /**
     * Opens the socket and returns the new session id. An open socket is closed first.
     */
    protected synchronized int open() throws IOException {
        if (m_connected) {
            m_connected = false;
            closeSocket();
            endSession(new SessionEvent(m_sessionId, true, m_lastReason));
        }
        closeSocket();
        ServerInfo server = m_serverInfo;
        Logging.logInfo("Connecting to " + server.getDescription());
        Socket socket;
        if (server.isUseSsl()) {
            socket = SslTrustFactory.createSocketFactory(server.getHost()).createSocket();
        } else {
            socket = new Socket();
        }
        try {
            socket.connect(new InetSocketAddress(server.getHost(), server.getPort()), CONNECT_TIMEOUT_MS);
            socket.setTcpNoDelay(true);
            if (socket instanceof SSLSocket) {
                SSLSocket ssl = (SSLSocket) socket;
                ssl.addHandshakeCompletedListener(new HandshakeListener(this));
                ssl.startHandshake();
            }
        } catch (IOException e) {
            try {
                socket.close();
            } catch (IOException closeError) {
                Logging.logMessage("Error closing socket: " + closeError);
            }
            throw e;
        }
        m_socket = socket;
        JtsLauncher.openConnection(socket.getLocalAddress());
        m_input = socket.getInputStream();
        m_output = socket.getOutputStream();
        m_sessionId = s_sessionCounter.incrementAndGet();
        m_connected = true;
        m_lastReason = null;
        server.setSslLastUsed(server.isUseSsl());
        Logging.logInfo("Connected to " + server.getId() + " session:" + m_sessionId);
        return m_sessionId;
    }

    public int getSessionId() {
        return m_sessionId;
    }

    public int getConnectionId() {
        return m_sessionId;
    }

    public boolean isConnected() {
        return m_connected;
    }

    public ServerInfo getServerInfo() {
        return m_serverInfo;
    }

    public void setServerInfo(ServerInfo serverInfo) {
        m_serverInfo = serverInfo;
    }

    public LoginSession getLoginSession() {
        return m_session;
    }

    public void setLoginSession(LoginSession session) {
        m_session = session;
    }

    /**
     * The font that windows showing this connection use.
     */
    public Font getFont() {
        Font font = UIManager.getFont("Label.font");
        return font != null ? font : new Font(Font.DIALOG, Font.PLAIN, 12);
    }

    static void setPeerCertificate(Connection connection, X509Certificate certificate) {
        connection.m_peerCertificate = certificate;
    }

    /**
     * The stream the socket listener reads; null when not connected.
     */
    public InputStream getInputStream() {
        return m_input;
    }

    /**
     * Writes the bytes as one unit. Returns false when not connected or the write failed; a
     * failed write disconnects the session.
     */
    public boolean send(byte[] bytes) {
        OutputStream out;
        int sessionId;
        synchronized (this) {
            out = m_output;
            sessionId = m_sessionId;
        }
        if (out == null || !m_connected) {
            return false;
        }
        try {
            synchronized (out) {
                out.write(bytes);
                out.flush();
            }
            return true;
        } catch (IOException e) {
            Logging.logErrorWithDetails("Send failed on session " + sessionId, e);
            disconnect(sessionId, DisconnectReason.DISCONNECT_ON_BROKEN_SOCKET);
            return false;
        }
    }

    /**
     * The keep-alive message; a plain connection has none.
     */
    public void sendPing() {
    }

    /**
     * Closes the socket of the given session; a sessionId of 0 matches any. A stale session id
     * is ignored.
     */
    public void disconnect(int sessionId, DisconnectReason reason) {
        synchronized (this) {
            if (sessionId != 0 && sessionId != m_sessionId) {
                Logging.logMessage("Disconnect of old session ignored:" + sessionId);
                return;
            }
            if (!m_connected) {
                return;
            }
            Logging.logInfo("Disconnecting session " + m_sessionId + ": " + reason);
            m_connected = false;
            m_lastReason = reason;
            closeSocket();
        }
        endSession(new SessionEvent(sessionId == 0 ? m_sessionId : sessionId, true, reason));
        onDisconnected(reason);
    }

    public void disconnectWithReason(int sessionId, DisconnectReason reason) {
        disconnect(sessionId, reason);
    }

    /**
     * Called after a session ended by disconnect.
     */
    protected void onDisconnected(DisconnectReason reason) {
    }

    private void closeSocket() {
        if (m_socket != null) {
            try {
                m_socket.close();
            } catch (IOException e) {
                Logging.logMessage("Error closing socket: " + e);
            }
        }
        m_socket = null;
        m_input = null;
        m_output = null;
    }
}
