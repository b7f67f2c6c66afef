package obtator.jconnection;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import jconnection.MessageHandler;
import jfix.FixMessage;
import obtator.i18n.LanguageBundles;
import obtator.jclient.login.LoginSession;
import obtator.jclient.login.LoginUser;
import obtator.jclient.readonly.ReadOnlyContext;
import obtator.jconnection.validate.NetworkConnectionListener;
import obtator.jfix.FixMessageBase;
import obtator.jfix.FixSession;
import obtator.jutils.Logging;
import obtator.jutils.TimedThread;
import obtator.teltelio.AuthDialogController;
import obtator.teltelio.AuthEventSink;
import obtator.teltelio.AuthMessageParser;
import obtator.teltelio.AuthResult;
import obtator.teltelio.AuthenticationHandler.AuthenticationType;
import obtator.teltelio.ConnectionHandler;
import obtator.teltelio.MonitoredTimeoutTracker;
import obtator.teltelio.TimeoutListener;
import obtator.teltelio.TimeoutTracker;
import obtator.teltelio.crypt.CipherStatus;

/**
 * The connection of a login: it runs the NS login exchange (AuthDialogController) and then the
 * FIX session on the same socket. The logon answer (35=A) gives the account and the session key;
 * the login ends there and is reported to the LoginCallbacks of the login window.
 */
public class JTSAuthConnection extends SocketConnection implements ReadOnlyContext {
    /**
     * Where the login stands, for AuthCallbacks.
     */
    public enum AuthClientState {
        INIT,
        AUTH,
        DONE;
    }

    private static final int HEARTBEAT_SECONDS = 30;
    private static final String FIX_BEGIN = "8=FIX.4.1" + FixMessageBase.SOH + "9=";
    /**
     * "10=NNN" and its SOH end every FIX message.
     */
    private static final int CHECKSUM_FIELD_LENGTH = 7;
    private static final Map<ServerInfo, ServerInfo> s_redirects = new ConcurrentHashMap<ServerInfo, ServerInfo>();

    private final LoginCallbacks m_callbacks;
    private final LoginUser m_user;
    private final AuthCallbacks m_sink;
    private final TimeoutTracker m_loginWatcher;
    private final AtomicInteger m_fixSeq = new AtomicInteger();
    private final List<MessageHandler> m_handlers = new CopyOnWriteArrayList<MessageHandler>();
    private volatile boolean m_connecting;
    private volatile CipherStatus m_cipherStatus = CipherStatus.UNKNOWN;
    private volatile NetworkConnectionListener m_networkListener;
    private volatile AuthDialogController m_dialog;
    private volatile boolean m_fixActive;
    private PingThread m_pingThread;

    public JTSAuthConnection(ServerInfo serverInfo, LoginCallbacks callbacks, LoginUser user) {
        super(serverInfo);
        m_callbacks = callbacks;
        m_user = user;
        m_sink = new AuthCallbacks(this, null);
        m_loginWatcher = new MonitoredTimeoutTracker("Login", LoginCallbacks.LOGIN_TIMEOUT_MS);
        m_loginWatcher.setTimeoutListener(new TimeoutListener() {
            @Override
            public void onTimeout() {
                m_loginWatcher.stop();
                if (m_connecting) {
                    endLogin(getSessionId(), LanguageBundles.getString("Login_timed_out"));
                }
            }
        });
    }

    @Override
    public AuthenticationType getAuthenticationType() {
        return AuthenticationType.LOGIN;
    }

    /**
     * Logs in as the user, on a thread of its own: the socket opens, then the NS exchange runs.
     * The outcome reaches the callbacks.
     */
    public void connect(LoginUser user) {
        m_user.copyFrom(user);
        setConnecting(true);
        new TimedThread(new Runnable() {
            @Override
            public void run() {
                try {
                    connect();
                } catch (IOException e) {
                    Logging.logMessage("Cannot connect to " + getDisplayName() + ": " + e);
                    setConnecting(false);
                    NetworkConnectionListener listener = m_networkListener;
                    if (listener != null) {
                        listener.onNetworkConnectionDeemUnreachable();
                    }
                    m_callbacks.showMessage(LanguageBundles.getString("Connection_failed") + " - " + getDisplayName(), null);
                }
            }
        }, "JTSConnect").start();
    }

    @Override
    public void connect(int sessionId, LoginSession session) throws IOException {
        m_fixActive = false;
        m_fixSeq.set(0);
        m_sink.startInit();
        m_callbacks.setSessionId(sessionId);
        NetworkConnectionListener listener = m_networkListener;
        if (listener != null) {
            listener.onNetworkConnectionEstablished();
        }
        startListening(sessionId, "JTS");
        AuthDialogController dialog = new AuthDialogController(sessionId, this, new Handler(), m_user, session);
        m_dialog = dialog;
        startDispatcher(dialog);
        m_loginWatcher.start();
        dialog.start();
    }

    @Override
    public LoginUser getLoginUser() {
        return m_user;
    }

    @Override
    public JTSAuthConnection getConnection() {
        return this;
    }

    public int getSession() {
        return getSessionId();
    }

    public AuthEventSink getAuthSink() {
        return m_sink;
    }

    public LoginCallbacks getStatusDisplay() {
        return m_callbacks;
    }

    public String getDisplayName() {
        return getServerInfo().getDescription();
    }

    public boolean isConnecting() {
        return m_connecting;
    }

    public void setConnecting(boolean connecting) {
        m_connecting = connecting;
        m_callbacks.setBusy(connecting);
    }

    public void setCipherStatus(CipherStatus status) {
        m_cipherStatus = status;
    }

    public void setNetworkListener(NetworkConnectionListener listener) {
        m_networkListener = listener;
    }

    /**
     * The server began the authentication.
     */
    public void onAuthStarted() {
        m_sink.startAuth();
        m_loginWatcher.ping();
        m_callbacks.onMessage(getSessionId(), LanguageBundles.getString("Authenticating"));
    }

    /**
     * Ends the login phase of the session. While the login is still going on this is a failure:
     * the session is closed. The message is shown unless it is the suppress marker.
     */
    public void endLogin(int sessionId, String message) {
        m_loginWatcher.stop();
        boolean failed = m_connecting;
        if (failed) {
            setConnecting(false);
            disconnect(sessionId, DisconnectReason.DISCONNECT_AUTHORIZATION_FAILED);
        }
        if (!MessageFlags.isSuppressMessageBox(message)) {
            m_callbacks.showMessage(message, null);
        }
    }

    public void rejectLogin(int sessionId) {
        m_callbacks.onLockout();
        endLogin(sessionId, LanguageBundles.getString("Login_rejected"));
    }

    /**
     * Closes the session at the server's request and shows why.
     */
    public void closeSession(int sessionId, String message, Integer code) {
        m_loginWatcher.stop();
        setConnecting(false);
        disconnect(sessionId, DisconnectReason.DISCONNECT_BY_DESIGN);
        m_callbacks.showMessage(message, code);
    }

    /**
     * Goes on with the login at the host the server named.
     */
    public void redirect(int sessionId, String host, int port) {
        Logging.logInfo("Redirect to " + host + ":" + port);
        ServerInfo target = new ServerInfo(host, port);
        target.setUseSsl(getServerInfo().isUseSsl());
        s_redirects.put(getServerInfo(), target);
        disconnect(sessionId, DisconnectReason.DISCONNECT_BY_DESIGN);
        setServerInfo(target);
        connect(m_user);
    }

    /**
     * Asks for the challenge again, for the same user.
     */
    public void handleAuthRequest(int sessionId) {
        AuthDialogController dialog = m_dialog;
        if (dialog != null && sessionId == getSessionId()) {
            dialog.sendRequest(AuthMessageParser.MSG_TYPE_522, m_user.getPrefixedUserName());
        }
    }

    public void handleAuthRetry(int sessionId) {
        m_loginWatcher.reset();
        handleAuthRequest(sessionId);
    }

    /**
     * Runs after the server started FIX: the NS dispatcher stops, a FIX dispatcher takes over
     * the socket and the FIX logon goes out.
     */
    void startFixSession(int sessionId) {
        synchronized (this) {
            if (sessionId != getSessionId() || !isConnected()) {
                return;
            }
            stopDispatcher(sessionId, true);
            m_dialog = null;
            m_fixActive = true;
            startDispatcher(new FixDispatcher(this));
        }
        FixMessageBase logon = new FixMessageBase('A') {
            @Override
            public void writeBody(StringBuffer body) {
                LogonHandlerFactory factory = FixLogonHandlerHolder.getFactory();
                if (factory != null) {
                    factory.writeLogonFields(body, m_user);
                }
            }
        };
        m_loginWatcher.start();
        sendFix(logon);
    }

    /**
     * Sends a FIX message of the session with the session's next sequence number.
     */
    public synchronized boolean sendFix(FixMessageBase message) {
        String text = message.encodeDefault(m_fixSeq.incrementAndGet());
        return send(text.getBytes(StandardCharsets.ISO_8859_1));
    }

    /**
     * The handler gets the application messages (35=U) of the kinds (tag 6040) it supports.
     */
    public void addMessageHandler(MessageHandler handler) {
        m_handlers.add(handler);
    }

    public void removeMessageHandler(MessageHandler handler) {
        m_handlers.remove(handler);
    }

    /**
     * The FIX heartbeat, sent by the ping thread of a logged-in session.
     */
    @Override
    public void sendPing() {
        if (m_fixActive) {
            sendFix(new Heartbeat(null));
        }
    }

    /**
     * Handles one FIX message from the server.
     */
    void onFixMessage(String text, Map<String, String> fields) {
        String type = fields.get("35");
        if ("A".equals(type)) {
            String account = fields.containsKey("1") ? fields.get("1") : fields.get("8040");
            String sessionKey = fields.get("8039");
            int heartbeat = parseInt(fields.get("108"), HEARTBEAT_SECONDS);
            FixSession.setSession(account, sessionKey);
            m_loginWatcher.stop();
            startPing(heartbeat);
            m_sink.onLoginSucceeded(getSessionId(), new AuthResult(account, sessionKey));
        } else if ("1".equals(type)) {
            sendFix(new Heartbeat(fields.get("112")));
        } else if ("5".equals(type)) {
            Logging.logInfo("Logout from server: " + fields.get("58"));
            disconnect(getSessionId(), DisconnectReason.DISCONNECT_BY_DESIGN);
        } else if ("3".equals(type)) {
            Logging.logWarning("Message rejected by server: " + fields.get("58"));
        } else if (!"0".equals(type)) {
            int kind = parseInt(fields.get("6040"), -1);
            boolean handled = false;
            for (MessageHandler handler : m_handlers) {
                if (handler.supportsMessage(kind)) {
                    handler.handleMessage(kind, new FixMessage(text));
                    handled = true;
                }
            }
            if (!handled) {
                Logging.logInfo("FIX message 35=" + type + " 6040=" + kind + " has no handler");
            }
        }
    }

    private synchronized void startPing(int heartbeatSeconds) {
        if (m_pingThread != null) {
            m_pingThread.interrupt();
        }
        m_pingThread = new PingThread(this, getSessionId(), heartbeatSeconds * 1000, "Ping");
        m_pingThread.setDaemon(true);
        m_pingThread.start();
    }

    @Override
    protected void onDisconnected(DisconnectReason reason) {
        synchronized (this) {
            m_fixActive = false;
            if (m_pingThread != null) {
                m_pingThread.interrupt();
                m_pingThread = null;
            }
        }
        NetworkConnectionListener listener = m_networkListener;
        if (listener != null && reason == DisconnectReason.DISCONNECT_BY_DESIGN) {
            listener.onNetworkConnectionAborted();
        } else if (listener != null && reason == DisconnectReason.DISCONNECT_ON_BROKEN_SOCKET) {
            listener.onNetworkConnectionDeemUnreachable();
        }
    }

    private static int parseInt(String text, int defaultValue) {
        try {
            return text == null ? defaultValue : Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * The length of the complete FIX message at the start of the data, or -1 while it is
     * incomplete. Throws for data that is not a FIX message.
     */
    static int fixLength(byte[] data, int size) throws IOException {
        int n = Math.min(size, FIX_BEGIN.length());
        String start = new String(data, 0, n, StandardCharsets.ISO_8859_1);
        if (!FIX_BEGIN.startsWith(start)) {
            throw new IOException("Not a FIX message: " + start);
        }
        int pos = FIX_BEGIN.length();
        int bodyLength = 0;
        while (pos < size && data[pos] != FixMessageBase.SOH) {
            bodyLength = bodyLength * 10 + (data[pos] - '0');
            pos++;
        }
        if (pos >= size) {
            return -1;
        }
        int total = pos + 1 + bodyLength + CHECKSUM_FIELD_LENGTH;
        return size >= total ? total : -1;
    }

    /**
     * The fields of a FIX message by tag; a repeated tag keeps its first value.
     */
    static Map<String, String> parseFix(String text) {
        Map<String, String> fields = new HashMap<String, String>();
        for (String field : text.split(FixMessageBase.SOH_STRING)) {
            int eq = field.indexOf('=');
            if (eq > 0 && !fields.containsKey(field.substring(0, eq))) {
                fields.put(field.substring(0, eq), field.substring(eq + 1));
            }
        }
        return fields;
    }

    // Access points for AuthCallbacks and the other classes of this package.

    static LoginCallbacks getCallbacks(JTSAuthConnection connection) {
        return connection.m_callbacks;
    }

    static LoginUser getUser(JTSAuthConnection connection) {
        return connection.m_user;
    }

    static boolean isDemo(JTSAuthConnection connection) {
        return connection.m_user.isSimulated();
    }

    static TimeoutTracker getLoginWatcher(JTSAuthConnection connection) {
        return connection.m_loginWatcher;
    }

    static CipherStatus getCipherStatus(JTSAuthConnection connection) {
        return connection.m_cipherStatus;
    }

    /**
     * The server that a login to the given one ends up at: the target of the redirect that the
     * server sent last time, or the server itself.
     */
    public static ServerInfo resolve(ServerInfo serverInfo) {
        ServerInfo target = serverInfo == null ? null : s_redirects.get(serverInfo);
        return target == null ? serverInfo : target;
    }

    /**
     * The server for a short authenticated connection, such as the one that fetches the MISC
     * URLs: a copy of where a login to the given server goes.
     */
    public static ServerInfo createAuthConnection(ServerInfo serverInfo) {
        return new ServerInfo(resolve(serverInfo));
    }

    /**
     * The FIX heartbeat (35=0), with the id of the test request it answers.
     */
    private static final class Heartbeat extends FixMessageBase {
        private final String m_testRequestId;

        Heartbeat(String testRequestId) {
            super('0');
            m_testRequestId = testRequestId;
        }

        @Override
        public void writeBody(StringBuffer body) {
            appendStringField(body, TEST_REQ_ID, m_testRequestId);
        }
    }

    /**
     * Reads the FIX messages of a logged-in session.
     */
    private static final class FixDispatcher extends EventDispatcher {
        private final JTSAuthConnection m_owner;

        FixDispatcher(JTSAuthConnection owner) {
            super(owner, "FixDispatcherS" + owner.getSessionId(), owner.getDataBuffer(), owner.getDataBuffer());
            m_owner = owner;
        }

        @Override
        public void processInput() {
            DataBuffer input = getInputBuffer();
            if (input.size() == 0) {
                return;
            }
            byte[] data = input.getData();
            int length;
            try {
                length = fixLength(data, input.size());
            } catch (IOException e) {
                Logging.logWarning(e.getMessage());
                input.clear();
                return;
            }
            if (length < 0) {
                return;
            }
            String text = new String(data, 0, length, StandardCharsets.ISO_8859_1);
            input.consume(length);
            Logging.logInfo("FIX in: " + text.replace(FixMessageBase.SOH, '|'));
            m_owner.onFixMessage(text, parseFix(text));
        }
    }

    /**
     * Reports the NS exchange of this connection to the login window.
     */
    private final class Handler implements ConnectionHandler {
        @Override
        public void onConnected() {
            m_callbacks.setBusy(true);
        }

        @Override
        public void onStatusChanged(int step) {
            m_loginWatcher.ping();
        }

        @Override
        public void onLoginUser(LoginUser user) {
            m_user.copyFrom(user);
        }

        @Override
        public void onMessage(int code, String message) {
            m_callbacks.onMessage(code, message);
        }

        @Override
        public void onMessageWithCode(int code, String message, int level) {
            m_callbacks.showMessage(message, Integer.valueOf(level));
        }

        @Override
        public void onDisconnected(int sessionId) {
            disconnect(sessionId, DisconnectReason.DISCONNECT_ON_CONNECTION_FAILURE);
        }

        @Override
        public void onPaused(int sessionId) {
            Logging.logInfo("Server down, session " + sessionId);
        }

        @Override
        public void onRetry(int sessionId) {
            Logging.logInfo("Server not ready, session " + sessionId);
        }

        @Override
        public void onReady() {
            m_loginWatcher.ping();
        }

        @Override
        public boolean isRunning() {
            return m_connecting;
        }

        @Override
        public String getDescription() {
            return getDisplayName();
        }

        @Override
        public CipherStatus getCipherStatus() {
            return m_cipherStatus;
        }
    }
}
