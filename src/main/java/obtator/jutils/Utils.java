package obtator.jutils;

/**
 * Text helpers of the login window.
 */
public final class Utils
{
	public static int integrityCheck;

	private static final Utils INSTANCE = new Utils();

	private Utils()
	{
	}

	public static Utils getInstance()
	{
		return INSTANCE;
	}

	/** Whether the login window shows the second-factor ad, as Logon/dsaAdInfo records it. */
	public obtator.jclient.SecondFactorAdSettings getSecondFactorAdSettings()
	{
		return new obtator.jclient.SecondFactorAdSettings(obtator.jclient.AdInfo.parse(
				obtator.belvalio.SettingsStore.getInstance().getString("Logon", "dsaAdInfo", null)));
	}

	/** Runs the task on a background thread of its own. */
	public static void runAsync(Runnable task)
	{
		Thread t = new Thread(task, "Utils-async");
		t.setDaemon(true);
		t.start();
	}

	public static boolean isBlank(String s)
	{
		return s == null || s.trim().length() == 0;
	}

	public static boolean isNotBlank(String s)
	{
		return !isBlank(s);
	}

	/**
	 * The name as a directory name: lower case, with characters other than letters, digits, '.',
	 * '-' and '_' made '_'.
	 */
	public static String toDirectoryName(String name)
	{
		return name == null ? "" : name.trim().toLowerCase(java.util.Locale.ROOT).replaceAll("[^a-z0-9._-]", "_");
	}
}
