package obtator.jutils;

/**
 * Text helpers of the login window.
 */
public final class Utils
{
	public static int integrityCheck;

	private Utils()
	{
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
