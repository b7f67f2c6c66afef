package obtator.teltelio;

import obtator.jclient.login.LoginUser;
import obtator.teltelio.crypt.CipherStatus;

/**
 * The owner of a connection that an AuthDialogController logs in: it hears the user, the
 * messages and the state changes of the exchange.
 */
public interface ConnectionHandler {
    void onConnected();

    void onStatusChanged(int step);

    void onLoginUser(LoginUser user);

    void onMessage(int code, String message);

    void onMessageWithCode(int code, String message, int level);

    void onDisconnected(int sessionId);

    void onPaused(int sessionId);

    void onRetry(int sessionId);

    void onReady();

    boolean isRunning();

    String getDescription();

    CipherStatus getCipherStatus();
}
