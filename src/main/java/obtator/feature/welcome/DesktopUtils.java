package obtator.feature.welcome;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * The desktop button and the Escape key of the splash window: the splash goes out of the way to
 * show the desktop.
 */
class DesktopUtils extends AbstractAction {
    final SplashFrame splash;

    DesktopUtils(SplashFrame splash) {
        this.splash = splash;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        splash.showNotice();
    }
}
