package obtator.jutils.thread;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Repeat filter of the log: an error whose type, message and origin were already logged counts as
 * a duplicate. The history is shared and starts again with each new log file.
 */
public class ErrorReporter
{
	private static final int MAX_HISTORY = 1000;
	private static final Set<String> history = new LinkedHashSet<String>();

	public ErrorReporter()
	{
	}

	/** Records the error; true when the same error was recorded before. */
	public boolean isDuplicate(Throwable e)
	{
		if (e == null)
		{
			return false;
		}

		String key = signature(e);

		synchronized (history)
		{
			if (history.contains(key))
			{
				return true;
			}

			if (history.size() >= MAX_HISTORY)
			{
				history.remove(history.iterator().next());
			}

			history.add(key);

			return false;
		}
	}

	private static String signature(Throwable e)
	{
		StackTraceElement[] trace = e.getStackTrace();

		return e.getClass().getName() + ": " + e.getMessage() + (trace.length > 0 ? " at " + trace[0] : "");
	}

	public static void clearHistory()
	{
		synchronized (history)
		{
			history.clear();
		}
	}

	/** Errors logged before the file opened are logged again into it. */
	public static void onLogOpened()
	{
		clearHistory();
	}

	/** Prints the error and its stack to the error stream, which the log captures. */
	public static void report(Throwable e)
	{
		e.printStackTrace();
	}
}
