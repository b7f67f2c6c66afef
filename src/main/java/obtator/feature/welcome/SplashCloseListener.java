package obtator.feature.welcome;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Closing the decorated splash window presses its close button.
 */
class SplashCloseListener extends WindowAdapter {
    final SplashFrame splash;

    SplashCloseListener(SplashFrame splash) {
        this.splash = splash;
    }

    @Override
    public void windowClosing(WindowEvent e) {
        splash.onClosePressed();
    }
}
