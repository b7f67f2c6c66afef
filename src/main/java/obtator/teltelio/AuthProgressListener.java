package obtator.teltelio;

import obtator.jclient.login.LoginUser;
import obtator.teltelio.crypt.CipherContext;

/**
 * What the NS login exchange reports: its steps, the server's answers and its errors. The state
 * argument is the session id of the connection.
 */
public interface AuthProgressListener extends AuthCallbacks {
    boolean isWelcomeTracking();

    void setLoginUser(LoginUser user);

    void setStep(int step);

    CipherContext createCipherContext(int state, boolean inbound);

    void redirectTo(int state, String host, int port);

    void startFix(int state);

    void onAuthError(int state, String message);

    void onLockedOut(int state);

    void onLoginFailed(int state);

    void onSiteDown(int state);

    void onSiteNotReady(int state);

    void onRestricted(int state, String message);

    void onDemoUserNotAllocated(int state, ConnectionInfo info);
}
