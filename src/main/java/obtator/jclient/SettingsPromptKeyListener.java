package obtator.jclient;

import java.awt.Component;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * The first key typed into the login window without a settings directory starts the check of
 * the directory; the listener then removes itself.
 */
class SettingsPromptKeyListener extends KeyAdapter {
    final LoginWindow window;

    SettingsPromptKeyListener(LoginWindow window) {
        this.window = window;
    }

    @Override
    public void keyTyped(KeyEvent e) {
        ((Component) e.getSource()).removeKeyListener(this);
        LoginWindow.requestDirectoryCheck(window);
    }
}
