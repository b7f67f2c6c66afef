package obtator.feature.welcome;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Enter on the splash window presses its retry button, when it shows one.
 */
class SplashKeyListener extends KeyAdapter {
    final SplashFrame splash;

    SplashKeyListener(SplashFrame splash) {
        this.splash = splash;
    }

    @Override
    public void keyPressed(KeyEvent e) {
        RetryButton retry = SplashFrame.getRetryButton(splash);
        if (e.getKeyCode() == KeyEvent.VK_ENTER && retry != null && retry.isEnabled())
            retry.doClick();
    }
}
