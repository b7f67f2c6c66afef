/*
 * Reports a failed login and puts the login view back into use: with BaseFrame.phaseCounter at
 * zero it shows a message unless MessageFlags marks it as suppressed. It then clears the
 * controller's login-in-progress flag and calls setBusy(true) and setEnabled(true) on the view,
 * and finally gives the password field focus.
 */
package obtator.jclient;

import java.awt.Window;

class LoginErrorTask implements Runnable {
    final String message;
    final Integer code;
    final LoginController owner;

    LoginErrorTask (LoginController owner, String message, Integer code) {
        this.owner = owner;
        this.message = message;
        this.code = code;
    }

    @Override
    public void run() {
        int phase = BaseFrame.phaseCounter;
        LoginErrorTask task = this;
        if (phase == 0) {
            // Suppression skips only the message box; the state reset below still runs.
            if (!obtator.jconnection.MessageFlags.isSuppressMessageBox(task.message)) {

                Window window = LoginController.getView(owner).getWindow();
                String text = message;
                if (phase == 0) {
                    // Html text is passed through formatHtml; plain text becomes the localized
                    // Login_failed text, then " - ", then the message.
                    text = text.startsWith("<html>") ? obtator.jutils.TextUtils.formatHtml(message)
                            : obtator.i18n.LanguageBundles.getString("Login_failed") + " - " + message;
                }
                String title = obtator.i18n.LanguageBundles.getString("Login_Error");
                Integer codeValue = code;
                int optcode;
                if (phase == 0) {
                    // A missing code is sent as 0.
                    if (codeValue == null) {
                        optcode = 0;
                    } else {
                        codeValue = code;
                        optcode = codeValue;
                    }
                } else {
                    optcode = codeValue;
                }
                obtator.jutils.LauncherMessages.showMessage(window, text, title, Integer.valueOf(optcode));
            }

            LoginController.setLoginInProgress(owner, false);

            LoginController.getView(owner).setBusy(true);

            LoginController.getView(owner).setEnabled(true);
            task = this;
        }

        // Focus goes to the password field after the view has been re-enabled.
        LoginController.getView(task.owner).getPasswordField().requestFocus();
    }
}
