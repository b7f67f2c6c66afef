package obtator.jutils;

import java.text.DateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Date and time text in a given time zone.
 */
public final class TimeFormatter
{
	private TimeFormatter()
	{
	}

	/** The time in the zone, with the DateFormat style (FULL 0, LONG 1, MEDIUM 2, SHORT 3). */
	public static String format(TimeZone zone, long time, int style)
	{
		DateFormat f = DateFormat.getDateTimeInstance(style, style);

		if (zone != null)
		{
			f.setTimeZone(zone);
		}

		return f.format(new Date(time));
	}
}
