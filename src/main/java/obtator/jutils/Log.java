package obtator.jutils;

/**
 * The launcher's log: short names for the Log2 calls.
 */
public final class Log
{
	private Log()
	{
	}

	public static void info(String msg)
	{
		Log2.logInfo(msg);
	}

	public static void warn(String msg)
	{
		Log2.logWarning(msg);
	}

	public static void error(String msg)
	{
		Log2.logMessage("Error: " + msg);
	}

	public static void exception(String msg, Exception e)
	{
		Log2.logErrorWithDetails(msg, e);
	}

	public static void setLogFile(String path)
	{
		Log2.setLogFile(path);
	}
}
