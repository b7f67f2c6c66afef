/*
 * Contract of the login screen: access to its model, fields, button and window, updates to its
 * busy, enabled and status state, input validation, and hooks for success, errors and work to run
 * after login.
 */
package obtator.jclient;

import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

public interface LoginPanelView {
    obtator.jclient.login.LoginModel getLoginModel();

    void resetFields();

    void setBusy(boolean busy);

    void setEnabled(boolean enabled);

    JPasswordField getPasswordField();

    Window getWindow();

    JTextField getUserField();

    JButton getSubmitButton();

    boolean isInputValid();

    void clearPassword();

    void setStatus(String status);
    void runAfterLogin(Runnable runnable);
    void onLoginSuccess();
    void showError();
}
