package obtator.jclient;

import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import obtator.i18n.Messages;
import obtator.jclient.login.LoginUser;

/**
 * The user name and password fields of a login form with their labels.
 */
public class LoginFields {
    private final JTextField m_userField = new JTextField(15);
    private final JPasswordField m_passwordField = new JPasswordField(15);
    private final JLabel m_userLabel = new JLabel();
    private final JLabel m_passwordLabel = new JLabel();

    public LoginFields() {
        updateTexts();
    }

    /**
     * Fills the fields from the user; a null user leaves them empty.
     */
    public void init(LoginUser user) {
        reset();
        if (user != null) {
            m_userField.setText(user.getUserName() == null ? "" : user.getUserName());
            m_passwordField.setText(user.getPassword() == null ? "" : user.getPassword());
        }
    }

    /**
     * Clears the password; the user name stays.
     */
    public void reset() {
        clearPassword();
    }

    public void clearPassword() {
        m_passwordField.setText("");
    }

    public void updateTexts() {
        m_userLabel.setText(Messages.get("Username"));
        m_passwordLabel.setText(Messages.get("Password"));
    }

    public JTextField getUserField() {
        return m_userField;
    }

    public JPasswordField getPasswordField() {
        return m_passwordField;
    }

    public JLabel getUserLabel() {
        return m_userLabel;
    }

    public JLabel getPasswordLabel() {
        return m_passwordLabel;
    }

    public String getUserName() {
        return m_userField.getText().trim();
    }

    public String getPassword() {
        return new String(m_passwordField.getPassword());
    }
}
