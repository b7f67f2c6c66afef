package obtator.feature.welcome;

import javax.swing.JFrame;

import obtator.jutils.Logging;

/**
 * Shows the splash window of a login in place of the login window.
 */
public final class WelcomeScreen {
    private static final int MAX_PROGRESS = 40;

    private WelcomeScreen() {
    }

    /**
     * Opens the splash over the owner with the welcome text. Pressing its close button closes the
     * splash and brings the login window back.
     */
    public static SplashFrame show(JFrame owner, String welcomeInfo, String userId) {
        Logging.logInfo(SplashFrame.logPrefix + "welcome " + userId);
        CancelLogin cancel = new CancelLogin(owner);
        SplashFrame splash = new SplashFrame(owner, MAX_PROGRESS, cancel, false);
        cancel.splash = splash;
        splash.setMessage(welcomeInfo);
        splash.setVisible(true);
        return splash;
    }

    private static final class CancelLogin implements Runnable {
        final JFrame owner;
        SplashFrame splash;

        CancelLogin(JFrame owner) {
            this.owner = owner;
        }

        @Override
        public void run() {
            if (splash != null)
                splash.dispose();
            if (owner != null) {
                owner.setVisible(true);
                owner.toFront();
            }
        }
    }
}
