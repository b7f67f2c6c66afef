package obtator.jutils;

import java.awt.SplashScreen;

/**
 * The splash screen shown while the launcher starts.
 */
public final class StartupSplash
{
	private StartupSplash()
	{
	}

	/** Closes the splash screen, if one is shown, so that it does not cover a dialog. */
	public static void close()
	{
		try
		{
			SplashScreen splash = SplashScreen.getSplashScreen();

			if (splash != null && splash.isVisible())
			{
				splash.close();
			}
		}
		catch (UnsupportedOperationException | IllegalStateException e)
		{
			// headless, or already closed: nothing to close
		}
	}
}
