package obtator.jclient;

import obtator.i18n.Messages;
import obtator.jclient.login.Credentials;
import obtator.jutils.Dialogs;

/**
 * Goes on with the login of a valid user name; an invalid one is reported to the user.
 */
public class UserValidationCallback {
    final LoginWindow window;
    final Credentials credentials;

    UserValidationCallback(LoginWindow window, Credentials credentials) {
        this.window = window;
        this.credentials = credentials;
    }

    public void onValid() {
        LoginWindow.continueLogin(window, credentials);
    }

    public void onInvalid(String userId) {
        Dialogs.showMessage(window, Messages.get("BadUsername") + ": " + userId, 0, Messages.get("Login_Error"), true);
        window.getPasswordField().requestFocusInWindow();
    }
}
