package obtator.jclient;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Checks the caps lock when it is pressed in the login window.
 */
class LoginKeyListener extends KeyAdapter {
    final LoginWindow window;

    LoginKeyListener(LoginWindow window) {
        this.window = window;
    }

    @Override
    public void keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_CAPS_LOCK) {
            new CapsLockChecker(window).run();
        }
    }
}
