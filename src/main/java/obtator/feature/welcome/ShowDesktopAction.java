package obtator.feature.welcome;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * The desktop button and the Escape key of the splash window: the splash goes out of the way to
 * show the desktop.
 */
class ShowDesktopAction extends AbstractAction {
    final SplashFrame splash;

    ShowDesktopAction(SplashFrame splash) {
        this.splash = splash;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        splash.showNotice();
    }
}
