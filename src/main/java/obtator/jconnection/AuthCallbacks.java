/*
 * Bridges authentication events from the auth layer to a JTSAuthConnection. Most queries and
 * events are forwarded to the owner's LoginCallbacks when that object is also an AuthClient and
 * reports isSecureReady. Otherwise they fall back to the owner's own methods, to the launcher's
 * config, or to fixed defaults. The class also tracks a small login state: authState moves to INIT
 * or AUTH via startInit/startAuth and returns to DONE when a login ends, fails, completes or is
 * disconnected. loginPending is raised only by onLoginSucceeded and cleared by the other outcome
 * callbacks. One CipherSession is cached, keyed by session id.
 */
package obtator.jconnection;

import java.util.Date;

import obtator.iserver.IsvToken;
import obtator.teltelio.AuthBootstrap;
import obtator.teltelio.AuthClient;
import obtator.teltelio.AuthConfig;
import obtator.teltelio.AuthEventSink;
import obtator.teltelio.AuthHeaderMessage;
import obtator.teltelio.AuthLifecycleListener;
import obtator.teltelio.AuthResult;
import obtator.teltelio.TokenType;
import obtator.teltelio.crypt.CipherFactory;
import obtator.teltelio.crypt.CipherSession;
import obtator.teltelio.crypt.CipherStatus;
import obtator.jclient.login.JtsLauncher;
import obtator.jclient.login.LoginConfig;
import obtator.jclient.login.LoginSession;
import obtator.jclient.login.LoginUser;
import obtator.jclient.readonly.ReadOnlyManager;
import obtator.jconnection.JTSAuthConnection.AuthClientState;
import obtator.i18n.LanguageBundles;
import obtator.jutils.Logging;
import obtator.jutils.TimedThread;

/**
 * Every call to JTSAuthConnection.getCallbacks(owner) is made on each use, so a replaced callbacks
 * object on the owner is picked up immediately.
 */
class AuthCallbacks implements AuthEventSink, AuthClient {
    final JTSAuthConnection owner;
    /**
     * Starts as DONE, so isDemoUser reports false until startInit or startAuth runs.
     */
    private AuthClientState authState;
    /**
     * Holds at most one cipher, for the most recently created session; see getCipher.
     */
    private CipherSession cipher;
    private boolean loginPending;
    private final ReadOnlyManager readonlyInfo;

    private AuthCallbacks(JTSAuthConnection owner) {
        this.owner = owner;
        this.authState = AuthClientState.DONE;
        this.readonlyInfo = new ReadOnlyManager();
    }

    @Override
    public void disconnectByDesign() {
        // Disconnect failures are logged and swallowed so the callbacks are still marked logged
        // off afterwards.
        try {
            this.owner.disconnect(this.owner.getSessionId(),
                               DisconnectReason.DISCONNECT_BY_DESIGN);
        } catch (Exception e) {
            Logging.logError(e);
        }

        JTSAuthConnection.getCallbacks(this.owner).setLoggedOff(true);
    }

    @Override
    public boolean isReconnect() {
        return JTSAuthConnection.getCallbacks(this.owner).isReconnect();
    }

    @Override
    public boolean isAutoLogin() {
        return JTSAuthConnection.getCallbacks(this.owner).isAutoLogin();
    }

    @Override
    public boolean hasValidUser() {
        return LoginUser.isValid(JTSAuthConnection.getUser(this.owner));
    }

    @Override
    public void setSessionId(int sessionId) {
        JTSAuthConnection.getCallbacks(this.owner).setSessionId(sessionId);
    }

    @Override
    public void startInit() {
        this.authState = AuthClientState.INIT;
    }

    @Override
    public void startAuth() {
        this.authState = AuthClientState.AUTH;
    }

    @Override
    public boolean isDemoUser() {
        // Secure-ready but not yet logged in: only the INIT phase asks the delegate. With
        // authState INIT and a delegate reporting a demo user, the result is true; with authState
        // AUTH in that same situation, it is false.
        if (this.isSecureReady() && !this.isLoggedIn()) {
            if (this.authState != AuthClientState.INIT) {
                return false;
            }
            return ((AuthClient) JTSAuthConnection.getCallbacks(this.owner)).isDemoUser();
        }
        // In every other case, being in the AUTH phase alone counts as a demo user.
        return this.authState == AuthClientState.AUTH;
    }

    @Override
    public void onConnected() {
        if (!this.isSecureReady()) {
            return;
        }
        ((AuthClient) JTSAuthConnection.getCallbacks(this.owner)).onConnected();
    }

    @Override
    public void endLogin(int sessionId, String message) {
        this.owner.endLogin(sessionId, message);
        // Resets the state after the owner has processed the end of the login.
        this.authState = AuthClientState.DONE;
    }

    @Override
    public void onRedirect(int sessionId, String host, int port) {
        // When the delegate is secure-ready it handles the redirect itself and the owner's
        // redirect is not called.
        if (this.isSecureReady()) {
            ((AuthClient) JTSAuthConnection.getCallbacks(this.owner)).onRedirect(sessionId, host, port);
            return;
        }

        this.owner.redirect(sessionId, host, port);
    }

    @Override
    public void onAuthRequest(int sessionId) {
        this.owner.handleAuthRequest(sessionId);
    }

    @Override
    public void onAuthRetry(int sessionId) {
        this.owner.handleAuthRetry(sessionId);
    }

    @Override
    public void onAuthenticated(int sessionId) {
        this.loginPending = false;
        // The connection and session-id checks run under the owner's monitor so a concurrent
        // reconnect cannot change them between the test and the state change.
        synchronized (this.owner) {
            if (!this.owner.isConnected()) {
                Logging.logMessage("Can't complete login, not "
                    + "connected:" + sessionId);
                return;
            }
            // A mismatched id means the connection was re-established after this authentication
            // began, so the stale result is dropped and authState is left unchanged.
            if (sessionId != this.owner.getSessionId()) {
                Logging.logMessage("Can't continue login, "
                    + "reconnection occurred. Aborted:" + sessionId);
                return;
            }

            this.authState = AuthClientState.DONE;
        }

        // Post-authentication work runs on its own thread, named for the session, such as
        // "PostAuthenticateS7" for session 7. The thread starts only after the owner's monitor is
        // released.
        TimedThread postAuth
            = new TimedThread(new FixSessionStarter(this, sessionId),
                              "PostAuthenticateS" + sessionId);
        postAuth.start();
    }

    @Override
    public void onBadUsername(int sessionId) {
        this.loginPending = false;
        // Demo logins get demo-specific text; the message is looked up from the language bundles
        // before it is passed to endLogin.
        if (JTSAuthConnection.isDemo(this.owner)) {
            this.owner.endLogin(sessionId, LanguageBundles
                               .getString("Demo_not_available"));
        } else {
            this.owner.endLogin(sessionId, LanguageBundles.getString("BadUsername"));
        }

        this.authState = AuthClientState.DONE;
    }

    @Override
    public void onBadPassword(int sessionId) {
        this.loginPending = false;
        if (JTSAuthConnection.isDemo(this.owner)) {
            this.owner.endLogin(sessionId, LanguageBundles
                               .getString("Demo_bad_password"));
        } else {
            this.owner.endLogin(sessionId, LanguageBundles.getString("BadUsername"));
        }

        this.authState = AuthClientState.DONE;
    }

    @Override
    public void onLoginRejected(int sessionId) {
        this.loginPending = false;
        this.owner.rejectLogin(sessionId);
        this.authState = AuthClientState.DONE;
    }

    @Override
    public void setLifecycleListener(AuthLifecycleListener listener) {
        this.loginPending = false;
        JTSAuthConnection.getCallbacks(this.owner).setLifecycleListener(listener);
    }

    @Override
    public void onLoginWarning(int sessionId, AuthLifecycleListener listener, String message, Date date,
            AuthResult result, boolean flag) {
        this.loginPending = false;
        JTSAuthConnection.getCallbacks(this.owner).onLoginWarning(sessionId, listener, message, date, result, flag);
    }

    @Override
    public void onLoginSucceeded(int sessionId, AuthResult result) {
        // Order matters: the bootstrap is reset and the login watcher stopped before the login is
        // marked pending and connecting is cleared.
        AuthBootstrap.reset();
        JTSAuthConnection.getLoginWatcher(this.owner).stop();
        this.loginPending = true;
        this.owner.setConnecting(false);
        LoginCallbacks callbacks = JTSAuthConnection.getCallbacks(this.owner);

        // The status display is closed only when reconnect is off, so it stays up while
        // reconnecting is enabled.
        if (!callbacks.getReconnectSetting().on()) {
            if (this.owner.getStatusDisplay() != null) {
                this.owner.getStatusDisplay().close();
            }
        }
        // Going through this class's endLogin also sets authState to DONE. The special message
        // text is passed where a user-visible message would otherwise go.
        this.endLogin(sessionId, "SUPPRESS_MESSAGE_BOX");
        JTSAuthConnection.getCallbacks(this.owner).onLoginSucceeded(sessionId, result);
    }

    @Override
    public void onLoginUpdate(int sessionId, AuthResult result) {
        JTSAuthConnection.getCallbacks(this.owner).onLoginUpdate(sessionId, result);
    }

    @Override
    public boolean isSecureReady() {
        boolean ret;
        // The assignment inside the condition yields false when the callbacks object is not an
        // AuthClient, and the delegate's answer otherwise.
        if ((ret = JTSAuthConnection
                .getCallbacks(this.owner) instanceof AuthClient)) {
            ret = ((AuthClient) JTSAuthConnection.getCallbacks(this.owner))
                    .isSecureReady();
        }
        return ret;
    }

    @Override
    public boolean isLoggedIn() {
        boolean ret;
        if ((ret = JTSAuthConnection
                .getCallbacks(this.owner) instanceof AuthClient)) {
            ret = ((AuthClient) JTSAuthConnection.getCallbacks(this.owner))
                    .isLoggedIn();
        }
        return ret;
    }

    @Override
    public TokenType getTokenType() {
        // PWD is the fallback when there is no secure-ready delegate; a warning is logged in that
        // case.
        TokenType ret = TokenType.PWD;
        if (this.isSecureReady()) {
            ret = ((AuthClient) JTSAuthConnection.getCallbacks(this.owner))
                    .getTokenType();
        } else {
            Logging.logWarning("Incorrect authentication mode, no token");
        }
        return ret;
    }

    @Override
    public AuthConfig getConfig() {
        if (!this.isSecureReady()) {
            // Without a secure-ready delegate the launcher-wide auth config is used.
            return JtsLauncher.getInstance().getAuthConfig();
        }
        return ((AuthClient) JTSAuthConnection.getCallbacks(this.owner))
                .getConfig();
    }

    @Override
    public void onError(int sessionId, String message) {
        if (this.isSecureReady()) {
            ((AuthClient) JTSAuthConnection.getCallbacks(this.owner))
                .onError(sessionId, message);
        } else {
            Logging.logWarning("Incorrect authentication mode:" + message);
        }
    }

    @Override
    public boolean sendEncrypted(int sessionId, byte[] data) {
        // Returns false without sending whenever there is no secure-ready delegate.
        boolean ret = this.isSecureReady();

        if (ret) {
            ret = ((AuthClient) JTSAuthConnection.getCallbacks(this.owner))
                .sendEncrypted(sessionId, data);
        } else {
            Logging
                .logWarning("Incorrect authentication mode sessioID:" + sessionId
                                + ":" + data);
            ret = false;
        }
        return ret;
    }

    @Override
    public void onLoginSession(LoginUser user) {
        LoginCallbacks callbacks = JTSAuthConnection.getCallbacks(this.owner);
        // The AuthClient delegate gets the session only if it implements AuthClient, with no
        // secure-ready check. The session listener is notified in every case.
        if (callbacks instanceof AuthClient) {
            ((AuthClient) JTSAuthConnection.getCallbacks(this.owner))
                .onLoginSession(user);
        }

        JTSAuthConnection.getCallbacks(this.owner).getSessionListener().onLoginSession(user);
    }

    @Override
    public String getDescription() {
        // The prefix marks that a secure-ready delegate is doing the real work behind the owner's
        // display name.
        return (this.isSecureReady() ? "proxy for " : "") + this.owner.getDisplayName();
    }

    @Override
    public String getIsvId() {
        LoginSession session
            = JTSAuthConnection.getCallbacks(this.owner).getSession();
        // A missing session or config yields null instead of an exception; the same chain is used
        // for the ISV token below.
        LoginConfig config = (session == null) ? null : session.getConfig();
        return (config == null) ? null : config.getIsvId();
    }

    @Override
    public IsvToken getIsvToken() {
        LoginSession session
            = JTSAuthConnection.getCallbacks(this.owner).getSession();
        LoginConfig config = (session == null) ? null : session.getConfig();
        return (config == null) ? null : config.getIsvToken();
    }

    @Override
    public boolean isDemoMode() {
        boolean ret;
        // The defaults without a secure-ready delegate are false here but true for
        // isAuthenticated, allowsDemoMode and isRedirected, and null for getHost.
        ret = (this.isSecureReady() ? ((AuthClient) JTSAuthConnection.getCallbacks(this.owner)).isDemoMode() : false);
        return ret;
    }

    @Override
    public boolean isAuthenticated() {
        boolean ret;
        ret = (this.isSecureReady() ? ((AuthClient) JTSAuthConnection.getCallbacks(this.owner)).isAuthenticated() : true);
        return ret;
    }

    @Override
    public boolean allowsDemoMode() {
        boolean ret;
        ret = (this.isSecureReady() ? ((AuthClient) JTSAuthConnection.getCallbacks(this.owner)).allowsDemoMode() : true);
        return ret;
    }

    @Override
    public boolean isRedirected() {
        return this.isSecureReady() ? ((AuthClient) JTSAuthConnection.getCallbacks(this.owner)).isRedirected() : true;
    }

    @Override
    public String getHost() {
        if (this.isSecureReady()) {
            return ((AuthClient) JTSAuthConnection.getCallbacks(this.owner)).getHost();
        }
        return null;
    }

    @Override
    public ReadOnlyManager getReadOnlyManager() {
        return this.readonlyInfo;
    }

    @Override
    public void onDisconnectRequested(int sessionId, String message) {
        // Closes the session with code 0 and returns the state to DONE.
        this.owner.closeSession(sessionId, message, Integer.valueOf(0));
        this.authState = AuthClientState.DONE;
    }

    @Override
    public boolean isLoginPending() {
        return this.loginPending;
    }

    @Override
    public CipherSession getCipher(int sessionId, boolean create) {
        // The field is read once into a local so the id check and the return use the same object.
        CipherSession current = this.cipher;
        if (current != null && current.getSessionId() == sessionId) {
            return current;
        }
        // Example: with a cached cipher for session 5, a request for session 6 with create false
        // returns null and keeps the cache. With create true, a new cipher for 6 replaces it.
        if (!create) {
            return null;
        }
        CipherSession ret = CipherFactory.create(sessionId);
        this.cipher = ret;
        return ret;
    }

    @Override
    public CipherStatus getCipherStatus() {
        return JTSAuthConnection.getCipherStatus(this.owner);
    }

    @Override
    public boolean isPaperAccount() {
        // The session's account types are matched against the "paper" entry.
        return AuthHeaderMessage.matchesList(JTSAuthConnection.getCallbacks(this.owner).getSession().getAccountTypes(), "paper");
    }

    /**
     * Package-level constructor that delegates to the private one, so the instance starts in DONE
     * with a fresh ReadOnlyManager.
     */
    AuthCallbacks(JTSAuthConnection owner, AuthMarker marker) {
        this(owner);
    }
}
