package obtator.teltelio;

import java.nio.charset.StandardCharsets;

import javax.swing.SwingUtilities;

import obtator.iserver.IsvToken;
import obtator.jclient.login.LoginConfig;
import obtator.jclient.login.LoginSession;
import obtator.jclient.login.LoginUser;
import obtator.jconnection.DataBuffer;
import obtator.jconnection.DisconnectReason;
import obtator.jconnection.EventDispatcher;
import obtator.jconnection.JTSAuthConnection;
import obtator.jconnection.SocketConnection;
import obtator.jutils.Logging;
import obtator.jutils.TimedThread;
import obtator.teltelio.AuthenticationHandler.AuthenticationType;
import obtator.teltelio.crypt.CipherContext;
import obtator.teltelio.crypt.CipherFactory;
import obtator.teltelio.crypt.CipherStatus;
import obtator.teltelio.crypt.Cryptor;

/**
 * Drives the NS login exchange of a socket session and dispatches the server's NS frames. The
 * exchange runs: connect request (521) and response (533); optionally an encryption request
 * (531) answered by 520 or 529; the authentication request (522) with the prefixed user name,
 * answered by the challenge (525); the answer (528); then NS_FIX_START (534) or an error (523).
 * A frame is "#%#%", the body length as a 4-byte big-endian int, and the body
 * "version;type;field;...;".
 */
public class AuthDialogController extends EventDispatcher {
    public static final int HEADER_LENGTH = 8;
    public static final String DELIMITER = ";";
    public static final String TOKEN_DELIMITERS = ";";
    private static final int MISC_URL_RESPONSE = 535;
    static final int PHASE_CONNECT = 0;
    static final int PHASE_LOGIN = 1;
    static final int PHASE_AUTH = 2;

    private final int m_connectionId;
    private final SocketConnection m_connection;
    private final ConnectionHandler m_handler;
    private final LoginUser m_user;
    private final LoginSession m_session;
    private final AuthMessageParser m_parser = new AuthMessageParser();
    private final AuthMessageHandler m_listener;
    private final ConnectionInfo m_info;
    private final Authenticator m_authenticator;
    private ResponseMonitor m_monitor;
    private volatile int m_phase = PHASE_CONNECT;
    private boolean m_secureRequested;
    private boolean m_threadStarted;

    public AuthDialogController(int connectionId, SocketConnection connection, ConnectionHandler handler,
            LoginUser user, LoginSession session) {
        super(connection, "AuthDialogS" + connectionId, connection.getDataBuffer(), connection.getDataBuffer());
        m_connectionId = connectionId;
        m_connection = connection;
        m_handler = handler;
        m_user = user;
        m_session = session;
        m_info = new ConnectionInfo(connection.getServerInfo() == null ? "connection " + connectionId
                : connection.getServerInfo().getId());
        m_listener = new AuthMessageHandler(this, connectionId, new Progress(this), user);
        IsvToken token = isvToken(session);
        boolean login = connection.getAuthenticationType() != AuthenticationType.MISC_URLS;
        m_authenticator = login && (token == null || !token.isLoginToken())
                ? new Authenticator(this, user, token == null ? null : token.getToken()) : null;
    }

    private static IsvToken isvToken(LoginSession session) {
        LoginConfig config = session == null ? null : session.getConfig();
        return config == null ? null : config.getIsvToken();
    }

    /**
     * The first call starts the dispatcher thread (SocketConnection.startDispatcher does that);
     * the next one sends the connect request that begins the exchange.
     */
    @Override
    public synchronized void start() {
        if (!m_threadStarted) {
            m_threadStarted = true;
            super.start();
            return;
        }
        begin();
    }

    private void begin() {
        AuthConfig config = new AuthConfig();
        m_monitor = new ResponseMonitor(this, config.getResponseTimeoutSeconds(), "AuthResponseMonitorS" + m_connectionId);
        m_monitor.setDaemon(true);
        m_monitor.setLastResponseTime(System.currentTimeMillis());
        m_monitor.start();
        SwingUtilities.invokeLater(new ShowDialogTask(this));
        Logging.logInfo("Sending NS_CONNECT_REQUEST for " + m_connection.getAuthenticationType());
        sendRequest(AuthMessageParser.MSG_TYPE_521, m_connection.getAuthenticationType().name(),
                m_user.getUserName() == null ? "" : m_user.getEncodedUserName());
    }

    @Override
    public int getSessionId() {
        return m_connectionId;
    }

    public SocketConnection getConnection() {
        return m_connection;
    }

    public LoginUser getUser() {
        return m_user;
    }

    /**
     * True when no authenticator answers the challenge here: the login goes on a token that the
     * server checks by itself.
     */
    public boolean isExternalAuth() {
        return m_authenticator == null && m_connection.getAuthenticationType() != AuthenticationType.MISC_URLS;
    }

    /**
     * Handles at most one complete NS frame.
     */
    @Override
    public void processInput() {
        DataBuffer input = getInputBuffer();
        if (input.size() < HEADER_LENGTH) {
            return;
        }
        byte[] data = input.getData();
        int length = m_parser.readLength(data);
        if (input.size() < length) {
            return;
        }
        ResponseMonitor monitor = m_monitor;
        if (monitor != null) {
            monitor.setLastResponseTime(System.currentTimeMillis());
        }
        byte[] frame = new byte[length];
        System.arraycopy(data, 0, frame, 0, length);
        input.consume(length);
        m_parser.dispatchMessage(frame, length, true, m_listener);
        // A MISC URLs connection is done once the URLs arrived.
        if (m_connection.getAuthenticationType() == AuthenticationType.MISC_URLS
                && decode(frame, length).indexOf(DELIMITER + MISC_URL_RESPONSE + DELIMITER) >= 0) {
            new TimedThread(new DisconnectTask(this), "MiscUrlsDoneS" + m_connectionId).start();
        }
    }

    /**
     * The body of a frame: the text after the 8-byte header.
     */
    public static String decode(byte[] data, int length) {
        return new String(data, HEADER_LENGTH, length - HEADER_LENGTH, StandardCharsets.ISO_8859_1);
    }

    /**
     * Sends "version;type;field;...;" as one NS frame; through the session cipher when the
     * exchange is encrypted.
     */
    public boolean sendRequest(int type, String... fields) {
        StringBuilder text = new StringBuilder(new AuthHeaderMessage(type, AuthMessageParser.PROTOCOL_VERSION).buildHeader());
        for (String field : fields) {
            text.append(field).append(DELIMITER);
        }
        return sendFrame(text.toString());
    }

    /**
     * Sends a message built by AuthHeaderMessage.buildHeader (which leaves "0000" where the
     * length goes).
     */
    public boolean sendMessage(AuthHeaderMessage message) {
        return sendFrame(message.buildHeader());
    }

    private boolean sendFrame(String headerText) {
        String body = headerText.substring(HEADER_LENGTH);
        Cryptor encryptor = m_listener.getEncryptor();
        if (encryptor != null && encryptor.isValid()) {
            try {
                body = AuthMessageParser.PROTOCOL_VERSION + DELIMITER + AuthMessageParser.MSG_TYPE_530 + DELIMITER
                        + encryptor.encode(body.getBytes(StandardCharsets.ISO_8859_1)) + DELIMITER;
            } catch (Exception e) {
                Logging.logErrorWithDetails("Cannot encrypt NS message", e);
                return false;
            }
        }
        Logging.logInfo("NS out: " + body);
        return m_connection.send(frame(body));
    }

    /**
     * "#%#%", the body length as a 4-byte big-endian int, then the body.
     */
    static byte[] frame(String body) {
        byte[] text = body.getBytes(StandardCharsets.ISO_8859_1);
        byte[] out = new byte[HEADER_LENGTH + text.length];
        System.arraycopy(AuthHeaderMessage.MAGIC_PREFIX.getBytes(StandardCharsets.ISO_8859_1), 0, out, 0, 4);
        System.arraycopy(AuthStreamMessage.intToBytes(text.length), 0, out, 4, 4);
        System.arraycopy(text, 0, out, HEADER_LENGTH, text.length);
        return out;
    }

    /**
     * Ends the exchange with an error.
     */
    void failAuthentication(int state, String message) {
        m_listener.onReset();
        new Progress(this).onAuthError(state, message);
    }

    void handleServerAuth(IsvToken token) {
        sendMessage(new PublishIsvTokenRequest(token));
    }

    /**
     * Called by the response monitor when the server stayed silent too long.
     */
    void onNoResponseTimeout() {
        Logging.logWarning("No response from server during login");
        stopMonitor();
        new Progress(this).onAuthError(m_connectionId, "No response from server");
    }

    private void stopMonitor() {
        if (m_monitor != null) {
            SwingUtilities.invokeLater(new HideDialogTask(this));
            m_monitor.interrupt();
            m_monitor = null;
        }
    }

    @Override
    public void interrupt() {
        stopMonitor();
        super.interrupt();
    }

    private void login() {
        m_phase = PHASE_LOGIN;
        if (m_connection.getAuthenticationType() == AuthenticationType.MISC_URLS) {
            return;
        }
        sendRequest(AuthMessageParser.MSG_TYPE_522, m_user.getPrefixedUserName());
    }

    // Access points for AuthMessageHandler and the tasks of this controller.

    static String getWelcomeContext(AuthDialogController owner) {
        return owner.m_info.getDescription();
    }

    static ConnectionInfo getContext(AuthDialogController owner) {
        return owner.m_info;
    }

    static Authenticator getAuthenticator(AuthDialogController owner) {
        return owner.m_authenticator;
    }

    static boolean hasAuthenticator(AuthDialogController owner) {
        return owner.m_authenticator != null;
    }

    static void setPhase(AuthDialogController owner, int phase) {
        owner.m_phase = phase;
    }

    static SocketConnection getConnection(AuthDialogController owner) {
        return owner.m_connection;
    }

    static boolean isSecureRequested(AuthDialogController owner) {
        return owner.m_secureRequested;
    }

    /**
     * After the encryption started: the login goes on, now encrypted.
     */
    static void continueSecureLogin(AuthDialogController owner, boolean proceed, boolean secure) {
        if (owner.m_connection instanceof JTSAuthConnection) {
            ((JTSAuthConnection) owner.m_connection).setCipherStatus(CipherStatus.SECURE);
        }
        continueLogin(owner, proceed, secure);
    }

    static void continueLogin(AuthDialogController owner, boolean proceed, boolean secure) {
        if (proceed) {
            owner.login();
        }
    }

    /**
     * Reads the server description of a connect response; false stops the exchange.
     */
    static boolean acceptServerInfo(AuthDialogController owner, String text) {
        if (owner.m_connection.getServerInfo().parseServerInfo(text)) {
            return true;
        }
        new Progress(owner).onAuthError(owner.m_connectionId, "Unknown server description: " + text);
        return false;
    }

    /**
     * The connect response names the security the server offers: "nosec" for none. Otherwise,
     * on a connection without SSL, encryption is requested first.
     */
    static void applyConnectResponse(AuthDialogController owner, String mode) {
        boolean offered = mode != null && !AuthHeaderMessage.MODE_NOSEC.equalsIgnoreCase(mode);
        owner.m_secureRequested = offered && !owner.m_connection.getServerInfo().isUseSsl();
        if (owner.m_connection.getAuthenticationType() == AuthenticationType.MISC_URLS) {
            owner.m_phase = PHASE_LOGIN;
            return;
        }
        if (owner.m_secureRequested) {
            Logging.logInfo("Requesting secure connection");
            owner.sendRequest(AuthMessageParser.MSG_TYPE_531, owner.m_user.getPrefixedUserName());
            return;
        }
        continueLogin(owner, true, false);
    }

    static void handleTestRequest(AuthDialogController owner, String token) {
        owner.sendRequest(519, token);
    }

    static void showDialog(AuthDialogController owner) {
        owner.m_handler.onStatusChanged(owner.m_phase);
    }

    static void hideDialog(AuthDialogController owner) {
        owner.m_handler.onStatusChanged(owner.m_phase);
    }

    /**
     * Reports the exchange: a login connection to its authentication sink, any other one to its
     * handler.
     */
    private static final class Progress implements AuthProgressListener {
        private final AuthDialogController m_owner;

        Progress(AuthDialogController owner) {
            m_owner = owner;
        }

        private AuthEventSink sink() {
            SocketConnection connection = m_owner.m_connection;
            return connection instanceof JTSAuthConnection ? ((JTSAuthConnection) connection).getAuthSink() : null;
        }

        private void end(int state, String message) {
            m_owner.stopMonitor();
            AuthEventSink sink = sink();
            if (sink != null) {
                sink.endLogin(state, message);
                return;
            }
            m_owner.m_handler.onMessage(state, message);
            m_owner.m_connection.disconnect(state, DisconnectReason.DISCONNECT_AUTHORIZATION_FAILED);
        }

        @Override
        public boolean isWelcomeTracking() {
            return m_owner.m_handler.isRunning();
        }

        @Override
        public void setLoginUser(LoginUser user) {
            m_owner.m_handler.onLoginUser(user);
        }

        @Override
        public void setStep(int step) {
            m_owner.m_handler.onStatusChanged(step);
        }

        @Override
        public CipherContext createCipherContext(int state, boolean inbound) {
            AuthEventSink sink = sink();
            return sink != null ? sink.getCipher(state, true) : CipherFactory.create(state);
        }

        @Override
        public void redirectTo(int state, String host, int port) {
            m_owner.stopMonitor();
            AuthEventSink sink = sink();
            if (sink != null && host != null) {
                sink.onRedirect(state, host, port);
            } else {
                end(state, "Redirect to " + host + ":" + port);
            }
        }

        @Override
        public void startFix(int state) {
            m_owner.stopMonitor();
            m_owner.m_phase = PHASE_AUTH;
            AuthEventSink sink = sink();
            if (sink != null) {
                sink.onAuthenticated(state);
            } else {
                m_owner.m_handler.onReady();
            }
        }

        @Override
        public void onAuthError(int state, String message) {
            end(state, message);
        }

        @Override
        public void onLockedOut(int state) {
            AuthEventSink sink = sink();
            if (sink != null) {
                m_owner.stopMonitor();
                sink.onLoginRejected(state);
            } else {
                end(state, "Locked out");
            }
        }

        @Override
        public void onLoginFailed(int state) {
            AuthEventSink sink = sink();
            if (sink != null) {
                m_owner.stopMonitor();
                sink.onBadPassword(state);
            } else {
                end(state, "Login failed");
            }
        }

        @Override
        public void onSiteDown(int state) {
            m_owner.m_handler.onPaused(state);
            end(state, "The server is down");
        }

        @Override
        public void onSiteNotReady(int state) {
            m_owner.m_handler.onRetry(state);
            end(state, "The server is not ready");
        }

        @Override
        public void onRestricted(int state, String message) {
            end(state, message);
        }

        @Override
        public void onDemoUserNotAllocated(int state, ConnectionInfo info) {
            end(state, "No demo user available for " + info.getDescription());
        }

        @Override
        public void onError(int state, String message) {
            end(state, message);
        }

        @Override
        public void onRedirect(int state, String host, int port) {
            redirectTo(state, host, port);
        }

        @Override
        public void onConnected() {
            m_owner.m_handler.onConnected();
        }

        @Override
        public void onLoginSession(LoginUser user) {
            m_owner.m_handler.onLoginUser(user);
        }

        @Override
        public String getHost() {
            return m_owner.m_connection.getServerInfo().getHost();
        }

        @Override
        public AuthConfig getConfig() {
            AuthEventSink sink = sink();
            return sink != null ? sink.getConfig() : new AuthConfig();
        }

        @Override
        public boolean isRedirected() {
            AuthEventSink sink = sink();
            return sink != null && sink.isRedirected();
        }

        @Override
        public boolean isLoggedIn() {
            return m_owner.m_phase == PHASE_AUTH;
        }

        @Override
        public boolean isDemoUser() {
            return m_owner.m_user.isDemo();
        }

        @Override
        public boolean isAuthenticated() {
            return m_owner.m_phase == PHASE_AUTH;
        }

        @Override
        public boolean isDemoMode() {
            return m_owner.m_user.isSimulated();
        }

        @Override
        public boolean isSecureReady() {
            return m_owner.m_listener.getEncryptor() != null && m_owner.m_listener.getEncryptor().isValid();
        }

        @Override
        public boolean sendEncrypted(int state, byte[] data) {
            return isSecureReady() && m_owner.sendFrame(AuthHeaderMessage.MAGIC_PREFIX + "0000"
                    + new String(data, StandardCharsets.ISO_8859_1));
        }

        @Override
        public TokenType getTokenType() {
            AuthEventSink sink = sink();
            return sink != null ? sink.getTokenType() : TokenType.PWD;
        }
    }
}
