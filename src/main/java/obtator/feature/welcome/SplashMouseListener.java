package obtator.feature.welcome;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A click on the splash window shows the login step that it waits for.
 */
class SplashMouseListener extends MouseAdapter {
    final SplashFrame splash;
    final String stepName;

    SplashMouseListener(SplashFrame splash, String stepName) {
        this.splash = splash;
        this.stepName = stepName;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        splash.showMessage(false, stepName);
    }
}
