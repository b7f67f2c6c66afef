package obtator.jutils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * A calendar in the local time zone, starting at the current time, with the client's text forms
 * of its date and time; and the formats of the current time used in logs and messages.
 */
public class TimeFormat extends GregorianCalendar
{
	private static final long serialVersionUID = 1L;

	private static final String DATE_PATTERN = "yyyyMMdd";

	public TimeFormat()
	{
	}

	public static long now()
	{
		return System.currentTimeMillis();
	}

	public static long currentTimeMillis()
	{
		return System.currentTimeMillis();
	}

	/** The current local time as HH:mm:ss. */
	public static String currentTime()
	{
		return new SimpleDateFormat("HH:mm:ss").format(new Date());
	}

	/** The current time in UTC as yyyyMMdd-HH:mm:ss, the form of a FIX sending time. */
	public static String formatNow()
	{
		SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd-HH:mm:ss");

		f.setTimeZone(TimeZone.getTimeZone("UTC"));

		return f.format(new Date());
	}

	/** The current local time with milliseconds, for the start of a message log line. */
	public static String timestamp()
	{
		return new SimpleDateFormat("yyyyMMdd HH:mm:ss.SSS").format(new Date());
	}

	/** The calendar's date as yyyyMMdd, in the calendar's own time zone. */
	public static String toDateString(Calendar calendar)
	{
		SimpleDateFormat f = new SimpleDateFormat(DATE_PATTERN);

		f.setTimeZone(calendar.getTimeZone());

		return f.format(calendar.getTime());
	}

	public String getDateString()
	{
		return toDateString(this);
	}

	/** The time of day with milliseconds. */
	public String formatTime()
	{
		SimpleDateFormat f = new SimpleDateFormat("HH:mm:ss.SSS");

		f.setTimeZone(getTimeZone());

		return f.format(getTime());
	}

	/** Date and time in the local form. */
	public String toDisplayString()
	{
		DateFormat f = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM);

		f.setTimeZone(getTimeZone());

		return f.format(getTime());
	}
}
