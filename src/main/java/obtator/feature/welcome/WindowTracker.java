package obtator.feature.welcome;

import java.lang.ref.WeakReference;

/**
 * Keeps the splash window shown last, for as long as it is displayable.
 */
final class WindowTracker {
    private static WeakReference<SplashFrame> s_current = new WeakReference<SplashFrame>(null);

    private WindowTracker() {
    }

    static synchronized void register(SplashFrame splash) {
        s_current = new WeakReference<SplashFrame>(splash);
    }

    /** The splash window shown last, or null when it was disposed. */
    static synchronized SplashFrame current() {
        SplashFrame splash = s_current.get();
        return splash != null && splash.isDisplayable() ? splash : null;
    }
}
