package obtator.jclient;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Checks the caps lock each time the login window gets the focus.
 */
class FocusTracker extends WindowAdapter {
    final LoginWindow window;

    FocusTracker(LoginWindow window) {
        this.window = window;
    }

    @Override
    public void windowGainedFocus(WindowEvent e) {
        new CapsLockChecker(window).run();
    }
}
