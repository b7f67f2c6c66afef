package obtator.feature.welcome;

import java.awt.Window;

import javax.swing.SwingUtilities;

import obtator.jutils.Logging;
import obtator.trader.common.LinkOpener;

/**
 * Static access to the welcome (splash) window of the login: the steps of the login move its
 * progress bar, and its notices follow the network state.
 */
public final class WelcomeStatus {
    /** Guard flags of the splash code; the normal branches run while they are 0. */
    public static int guard;
    public static int branchFlag;

    private static final WelcomeStatus INSTANCE = new WelcomeStatus();
    private static final WelcomeState STATE = new WelcomeState();

    private WelcomeStatus() {
    }

    public static WelcomeStatus getInstance() {
        return INSTANCE;
    }

    public static WelcomeState getState() {
        return STATE;
    }

    /** The splash window shown last, or null when none is shown. */
    public static SplashFrame getSplashFrame() {
        return WindowTracker.current();
    }

    public static Window getWindow() {
        return getSplashFrame();
    }

    /** Counts a login step on the splash's progress bar. */
    public static void recordStep(String step, String detail) {
        STATE.recordStep(step, System.currentTimeMillis());
        SplashFrame splash = getSplashFrame();
        if (splash != null)
            splash.updateProgress(step, detail);
    }

    public static void recordSeconds(int seconds) {
        Logging.logInfo(SplashFrame.logPrefix + "step " + STATE.getStepName() + " after " + seconds + " s");
    }

    /** A progress step of the application's start, logged under its source. */
    public static void log(String source, String message) {
        recordStep(source, message);
    }

    /** Shows or hides the splash's offline warning; the countdown pauses while offline. */
    public static void setOffline(final boolean offline) {
        final SplashFrame splash = getSplashFrame();
        if (splash == null)
            return;
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                splash.setOffline(offline);
                splash.setCountdownEnabled(offline);
            }
        });
    }

    /** Shows the session key that the FIX session got. */
    public static void refresh() {
        SplashFrame splash = getSplashFrame();
        if (splash != null)
            splash.updateVersion();
    }

    /** Opens the page in the browser; closeSplash also closes the splash window. */
    public static void launch(String url, String name, boolean closeSplash) {
        Logging.logInfo(SplashFrame.logPrefix + "launch " + name + " " + url);
        LinkOpener.open(url);
        SplashFrame splash = getSplashFrame();
        if (closeSplash && splash != null)
            splash.dispose();
    }

    /** Washes out the splash picture while a dialog of the login is open. */
    public void setDialogOpen(boolean open) {
        SplashFrame splash = getSplashFrame();
        if (splash != null) {
            SplashFrame.setDimmed(splash, open);
            splash.repaint();
        }
    }
}
