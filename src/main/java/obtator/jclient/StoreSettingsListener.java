package obtator.jclient;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;

import obtator.belvalio.SettingsStore;
import obtator.jclient.login.Credentials;

/**
 * The user's own choice of the store-settings option: it is kept for the user and is not
 * changed by the program any more.
 */
class StoreSettingsListener implements ActionListener {
    final LoginWindow window;

    StoreSettingsListener(LoginWindow window) {
        this.window = window;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (LoginWindow.isSettingFromCode(window)) {
            return;
        }
        LoginWindow.setSuppressStoreChange(window, true);
        String user = Credentials.normalizeUserName(window.getLoginPanel().getUserName());
        if (!user.isEmpty()) {
            SettingsStore.put("Logon", "StoreSettings." + user,
                    Boolean.toString(((AbstractButton) e.getSource()).isSelected()));
        }
    }
}
