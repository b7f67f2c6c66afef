package obtator.jutils;

/**
 * The current time in milliseconds.
 */
public final class TimeSource
{
	private TimeSource()
	{
	}

	public static long currentTimeMillis()
	{
		return System.currentTimeMillis();
	}
}
