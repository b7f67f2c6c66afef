package obtator.feature.welcome;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Makes the splash window follow its parent: iconified with it, restored with it, closed with
 * it.
 */
class SplashWindowListener extends WindowAdapter {
    final SplashFrame splash;

    SplashWindowListener(SplashFrame splash) {
        this.splash = splash;
    }

    @Override
    public void windowIconified(WindowEvent e) {
        splash.showNotice();
    }

    @Override
    public void windowDeiconified(WindowEvent e) {
        splash.hideNotice();
    }

    @Override
    public void windowClosed(WindowEvent e) {
        splash.dispose();
    }
}
