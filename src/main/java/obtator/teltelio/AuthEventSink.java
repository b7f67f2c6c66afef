package obtator.teltelio;

import java.util.Date;

import obtator.iserver.IsvToken;
import obtator.jclient.readonly.ReadOnlyManager;
import obtator.teltelio.crypt.CipherSession;
import obtator.teltelio.crypt.CipherStatus;

/**
 * Where the authentication of a connection reports its outcome, and what it asks about the
 * connection and its user.
 */
public interface AuthEventSink extends AuthClient {
    void disconnectByDesign();

    boolean isReconnect();

    boolean isAutoLogin();

    boolean hasValidUser();

    void setSessionId(int sessionId);

    void startInit();

    void startAuth();

    void endLogin(int sessionId, String message);

    void onAuthRequest(int sessionId);

    void onAuthRetry(int sessionId);

    void onAuthenticated(int sessionId);

    void onBadUsername(int sessionId);

    void onBadPassword(int sessionId);

    void onLoginRejected(int sessionId);

    void setLifecycleListener(AuthLifecycleListener listener);

    void onLoginWarning(int sessionId, AuthLifecycleListener listener, String message, Date date,
            AuthResult result, boolean flag);

    void onLoginSucceeded(int sessionId, AuthResult result);

    void onLoginUpdate(int sessionId, AuthResult result);

    String getDescription();

    String getIsvId();

    IsvToken getIsvToken();

    ReadOnlyManager getReadOnlyManager();

    void onDisconnectRequested(int sessionId, String message);

    boolean isLoginPending();

    CipherSession getCipher(int sessionId, boolean create);

    CipherStatus getCipherStatus();

    boolean isPaperAccount();
}
