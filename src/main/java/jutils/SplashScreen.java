package jutils;

/**
 * The splash screen of the Java launcher.
 */
public final class SplashScreen {

	private SplashScreen() {
	}

	/** Hiding closes the splash screen for good; it cannot be shown again. */
	public static void setVisible(boolean visible) {
		if (visible) {
			return;
		}
		try {
			java.awt.SplashScreen splash = java.awt.SplashScreen.getSplashScreen();
			if (splash != null && splash.isVisible()) {
				splash.close();
			}
		} catch (UnsupportedOperationException | IllegalStateException e) {
			// headless, or already closed
		}
	}
}
