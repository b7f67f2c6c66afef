package obtator.jclient;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Each change of the user name updates the store-settings option for that user and the Login
 * button.
 */
class UserNameDocumentListener implements DocumentListener {
    final LoginWindow window;

    UserNameDocumentListener(LoginWindow window) {
        this.window = window;
    }

    private void changed() {
        LoginWindow.refreshStoreSettingsState(window);
        window.updateButtons();
    }

    @Override
    public void insertUpdate(DocumentEvent e) {
        changed();
    }

    @Override
    public void removeUpdate(DocumentEvent e) {
        changed();
    }

    @Override
    public void changedUpdate(DocumentEvent e) {
        changed();
    }
}
