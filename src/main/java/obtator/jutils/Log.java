package obtator.jutils;

/**
 * The launcher's log: short names for the Logging calls.
 */
public final class Log
{
	private Log()
	{
	}

	public static void info(String msg)
	{
		Logging.logInfo(msg);
	}

	public static void warn(String msg)
	{
		Logging.logWarning(msg);
	}

	public static void error(String msg)
	{
		Logging.logMessage("Error: " + msg);
	}

	public static void exception(String msg, Exception e)
	{
		Logging.logErrorWithDetails(msg, e);
	}

	public static void setLogFile(String path)
	{
		Logging.setLogFile(path);
	}
}
