package obtator.jclient;

import java.awt.Component;
import java.awt.Window;

import javax.swing.JComponent;
import javax.swing.JLabel;

import obtator.i18n.Messages;

/**
 * The user name and password of the login window. Until it is attached to the window's form it
 * holds its own fields; afterwards it reads the form's.
 */
public class LoginFieldsPanel {
    private final JLabel m_userNameLabel = new JLabel();
    private final JLabel m_passwordLabel = new JLabel();
    private LoginFields m_fields = new LoginFields();
    private JComponent m_connectionStatus;

    public LoginFieldsPanel() {
        updateTexts();
    }

    /**
     * Reads the fields of the window's login form from now on.
     */
    public void attachTo(Window window) {
        if (window instanceof LoginForm) {
            m_fields = ((LoginForm) window).getLoginFields();
        }
    }

    /**
     * The component that shows the state of the connection; it gets the focus order after the
     * password.
     */
    public void bindConnectionStatus(JComponent status) {
        m_connectionStatus = status;
    }

    public JLabel getUserNameLabel() {
        return m_userNameLabel;
    }

    public JLabel getPasswordLabel() {
        return m_passwordLabel;
    }

    public String getUserName() {
        return m_fields.getUserName();
    }

    public String getPassword() {
        return m_fields.getPassword();
    }

    /**
     * The field that gets the focus first: the user name while it is empty, else the password.
     */
    public Component getFocusComponent() {
        return getUserName().isEmpty() ? m_fields.getUserField() : m_fields.getPasswordField();
    }

    public void requestInitialFocus() {
        getFocusComponent().requestFocusInWindow();
    }

    public void updateTexts() {
        m_userNameLabel.setText(Messages.get("Username"));
        m_passwordLabel.setText(Messages.get("Password"));
        if (m_connectionStatus != null) {
            m_connectionStatus.setToolTipText(Messages.get("Connection_status"));
        }
    }
}
