package obtator.jclient;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.swing.SwingUtilities;

import obtator.feature.welcome.SplashFrame;
import obtator.feature.welcome.WelcomeStatus;
import obtator.i18n.LanguageBundles;
import obtator.jclient.login.LoginSession;
import obtator.jclient.login.LoginUser;
import obtator.jclient.readonly.ReadOnlyManager;
import obtator.jconnection.AuthTimeoutStartegy;
import obtator.jconnection.BrandingContext;
import obtator.jconnection.BrandingContextProvider;
import obtator.jconnection.HotBackupStrategy;
import obtator.jconnection.JTSAuthConnection;
import obtator.jconnection.LoginCallbacks;
import obtator.jconnection.LoginListener;
import obtator.jconnection.LoginRoute;
import obtator.jconnection.ReconnectSetting;
import obtator.jutils.Logging;
import obtator.jutils.Product;
import obtator.teltelio.AuthCallback;
import obtator.teltelio.AuthLifecycleListener;
import obtator.teltelio.AuthResult;

/**
 * Connects a login view with its connection: it shows the progress, errors and the outcome of
 * the login on the Swing thread, and finishes a successful login.
 */
public class LoginController implements LoginCallbacks, LoginListener {
    private final LoginPanelView m_view;
    private final LoginSession m_session;
    private final LoginUser m_user;
    private final ReconnectSetting m_reconnect = new ReconnectSetting(false);
    private final Map<Integer, AuthCallback> m_requests = new ConcurrentHashMap<Integer, AuthCallback>();
    private volatile JTSAuthConnection m_connection;
    private volatile Session m_resumable;
    private volatile AuthLifecycleListener m_lifecycle;
    private volatile boolean m_loginInProgress;
    private volatile boolean m_authenticating;
    private volatile boolean m_busy;
    private volatile boolean m_loggedIn;
    private volatile boolean m_loggedOff;
    private volatile boolean m_suppressed;
    private volatile int m_sessionId;
    private volatile int m_retryCount;

    public LoginController(LoginPanelView view, LoginSession session, LoginUser user) {
        m_view = view;
        m_session = session;
        m_user = user;
    }

    /**
     * Logs in with the connection; the outcome comes back to this controller.
     */
    public void login(JTSAuthConnection connection) {
        m_connection = connection;
        m_resumable = new Session(connection, m_user);
        m_loggedIn = false;
        m_loggedOff = false;
        setLoginInProgress(this, true);
        connection.connect(m_user);
    }

    private static void onEdt(Runnable task) {
        if (SwingUtilities.isEventDispatchThread()) {
            task.run();
        } else {
            SwingUtilities.invokeLater(task);
        }
    }

    // LoginCallbacks

    /**
     * The login ended without success: the splash of the login closes, the login window comes
     * back to the front and shows why.
     */
    @Override
    public void showMessage(String message, Integer code) {
        m_loginInProgress = false;
        onEdt(new Runnable() {
            @Override
            public void run() {
                SplashFrame splash = WelcomeStatus.getSplashFrame();
                if (splash != null) {
                    splash.dispose();
                }
                m_view.getWindow().toFront();
            }
        });
        if (m_suppressed) {
            Logging.logInfo("Login message suppressed: " + message);
            return;
        }
        onEdt(new LoginErrorTask(this, message, code));
    }

    @Override
    public void onLockout() {
        Logging.logWarning("User " + m_user.getUserName() + " is locked out");
    }

    @Override
    public void setBusy(boolean busy) {
        m_busy = busy;
    }

    @Override
    public BrandingContext getBrandingContext(int requestId) {
        return BrandingContextProvider.current();
    }

    @Override
    public void handleRoute(LoginRoute route) {
        Logging.logInfo("Login routed to " + route);
    }

    @Override
    public void onMessage(int requestId, String message) {
        onEdt(new StatusUpdateTask(this, message));
    }

    @Override
    public void clearRequest(int requestId) {
        m_requests.remove(Integer.valueOf(requestId));
    }

    @Override
    public void onLifecycle(AuthLifecycleListener listener) {
        m_lifecycle = listener;
        listener.onStart();
    }

    /**
     * The authentication needs the user: the authentication dialog opens over the view.
     */
    @Override
    public void startAuth(int requestId, AuthLifecycleListener listener, String message, Date date,
            AuthCallback callback, boolean flag) {
        register(requestId, callback);
        m_lifecycle = listener;
        setAuthenticating(this, true);
        onEdt(new AuthenticationTask(this));
    }

    @Override
    public void register(int requestId, AuthCallback callback) {
        m_requests.put(Integer.valueOf(requestId), callback);
    }

    @Override
    public void unregister(int requestId, AuthCallback callback) {
        m_requests.remove(Integer.valueOf(requestId), callback);
    }

    @Override
    public void setSuppressed(boolean suppressed) {
        m_suppressed = suppressed;
    }

    @Override
    public void runAfterLogin(Runnable task) {
        m_view.runAfterLogin(task);
    }

    @Override
    public LoginSession getSession() {
        return m_session;
    }

    @Override
    public String getVersion() {
        return Product.getVersion();
    }

    @Override
    public LoginUser getLoginUser() {
        return m_user;
    }

    @Override
    public boolean isLoggedIn() {
        return m_loggedIn;
    }

    @Override
    public boolean isBusy() {
        return m_busy;
    }

    @Override
    public void reset() {
        m_loginInProgress = false;
        m_authenticating = false;
        m_loggedIn = false;
        m_requests.clear();
    }

    /**
     * The login window stops showing the login's progress.
     */
    @Override
    public void close() {
        onEdt(new Runnable() {
            @Override
            public void run() {
                m_view.getWindow().setVisible(false);
            }
        });
    }

    @Override
    public int getRetryCount() {
        return m_retryCount;
    }

    @Override
    public HotBackupStrategy getHotBackupStrategy() {
        return HotBackupStrategy.NONE;
    }

    @Override
    public boolean isAutoRetry() {
        return m_reconnect.on();
    }

    @Override
    public boolean isReadOnlyMode() {
        return ReadOnlyManager.getInstance().isReadOnly();
    }

    @Override
    public boolean isTestMode() {
        return false;
    }

    @Override
    public boolean isSimulated() {
        return m_user.isSimulated();
    }

    @Override
    public AuthTimeoutStartegy getAuthTimeoutStrategy() {
        return m_authenticating ? AuthTimeoutStartegy.WAIT_FOR_USER : AuthTimeoutStartegy.STANDARD;
    }

    @Override
    public boolean isEnabled() {
        return !m_loggedOff;
    }

    @Override
    public void setLoggedOff(boolean loggedOff) {
        m_loggedOff = loggedOff;
    }

    @Override
    public boolean isReconnect() {
        return m_retryCount > 0;
    }

    @Override
    public boolean isAutoLogin() {
        return false;
    }

    @Override
    public void setSessionId(int sessionId) {
        if (m_sessionId != 0 && m_sessionId != sessionId) {
            m_retryCount++;
        }
        m_sessionId = sessionId;
    }

    @Override
    public void setLifecycleListener(AuthLifecycleListener listener) {
        m_lifecycle = listener;
    }

    @Override
    public void onLoginWarning(int sessionId, AuthLifecycleListener listener, String message, Date date,
            AuthResult result, boolean flag) {
        m_lifecycle = listener;
        onMessage(sessionId, message);
    }

    @Override
    public ReconnectSetting getReconnectSetting() {
        return m_reconnect;
    }

    /**
     * The login went through: the view shows it and then the login window finishes.
     */
    @Override
    public void onLoginSucceeded(int sessionId, AuthResult result) {
        Logging.logInfo("Login succeeded: " + result);
        m_loggedIn = true;
        m_retryCount = 0;
        setLoginInProgress(this, false);
        onEdt(new LoginSuccessTask(this, false));
        if (m_view instanceof LoginWindow) {
            onEdt(new FinishLoginTask((LoginWindow) m_view, m_user));
        } else {
            onEdt(new Runnable() {
                @Override
                public void run() {
                    m_view.onLoginSuccess();
                }
            });
        }
    }

    @Override
    public void onLoginUpdate(int sessionId, AuthResult result) {
        Logging.logInfo("Login updated: " + result);
    }

    @Override
    public LoginListener getSessionListener() {
        return this;
    }

    // LoginListener

    @Override
    public void onLoginSession(LoginUser user) {
        if (user != m_user) {
            m_user.copyFrom(user);
        }
    }

    @Override
    public void onUserTerminateLogin() {
        JTSAuthConnection connection = m_connection;
        if (connection != null) {
            connection.endLogin(connection.getSessionId(), LanguageBundles.getString("Login_cancelled"));
        }
        setLoginInProgress(this, false);
    }

    // Access points for the tasks of this controller.

    static LoginPanelView getView(LoginController controller) {
        return controller.m_view;
    }

    static void setLoginInProgress(LoginController controller, boolean inProgress) {
        controller.m_loginInProgress = inProgress;
    }

    static void setAuthenticating(LoginController controller, boolean authenticating) {
        controller.m_authenticating = authenticating;
    }

    static Session getSession(LoginController controller) {
        return controller.m_resumable;
    }

    static Session currentSession(LoginController controller) {
        return controller.m_resumable;
    }

    static Session activeSession(LoginController controller) {
        return controller.m_resumable;
    }

    static Session pendingSession(LoginController controller) {
        return controller.m_loginInProgress ? controller.m_resumable : null;
    }

    static Session storedSession(LoginController controller) {
        return controller.m_resumable;
    }

    static Session resumableSession(LoginController controller) {
        return controller.m_resumable;
    }

    /**
     * A login that the user watches in the login window.
     */
    static boolean isInteractive(LoginController controller) {
        return controller.m_view.getWindow().isShowing();
    }

    /**
     * A login that can be taken up again on its connection.
     */
    static final class Session {
        private final JTSAuthConnection m_connection;
        private final LoginUser m_user;

        Session(JTSAuthConnection connection, LoginUser user) {
            m_connection = connection;
            m_user = user;
        }

        /**
         * Ready when the user has a name and a password.
         */
        boolean isReady() {
            return !m_user.hasCredentials();
        }

        /**
         * Logs in again unless the connection is up.
         */
        void resume(boolean force) {
            if (force || !m_connection.isConnected()) {
                m_connection.connect(m_user);
            }
        }
    }
}
