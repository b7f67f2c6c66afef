package obtator.jutils;

import java.util.TimeZone;

/**
 * Time zones by their short names; "EST" is New York time, summer time included.
 */
public final class TimeZones
{
	private TimeZones()
	{
	}

	public static TimeZone get(String name)
	{
		if ("EST".equals(name) || "EDT".equals(name))
		{
			return TimeZone.getTimeZone("America/New_York");
		}

		return TimeZone.getTimeZone(name);
	}
}
