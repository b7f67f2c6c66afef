package obtator.jutils;

/**
 * Prepares the Java environment of the launcher before any window is made: smooth text, and
 * uncaught errors written to the error stream, which the log captures.
 */
public final class Environment
{
	private Environment()
	{
	}

	public static void setup()
	{
		System.setProperty("awt.useSystemAAFontSettings", "on");
		System.setProperty("swing.aatext", "true");
		Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
			System.err.println("Uncaught in thread " + t.getName());
			e.printStackTrace();
		});
	}
}
