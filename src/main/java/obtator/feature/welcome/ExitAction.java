package obtator.feature.welcome;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * The exit button of the splash window.
 */
class ExitAction extends AbstractAction {
    final SplashFrame splash;

    ExitAction(SplashFrame splash) {
        this.splash = splash;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        new ExitHelper(splash).exit();
    }
}
