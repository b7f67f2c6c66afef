package solleza;

import solleza.data.DataPoint;

import java.text.DateFormat;
import java.util.Date;

import jutils.TimedText;

/**
 * Time texts of the chart's data points and axis labels.
 */
public final class TimeLabels
{
	private static final long DAY_MILLIS = 86400000L;

	private TimeLabels()
	{
	}

	public static TimedText labelForPoint(DataPoint point, DateFormat format, long timeframeMillis)
	{
		return labelForDate(new Date(point.getTime()), format, timeframeMillis);
	}

	/**
	 * Formats the time; a bar shorter than a day also shows its end, e.g. "10:00 - 10:05".
	 */
	public static TimedText labelForDate(Date date, DateFormat format, long timeframeMillis)
	{
		String text;
		synchronized (format)
		{
			text = format.format(date);
			if (timeframeMillis > 0 && timeframeMillis < DAY_MILLIS)
				text = text + " - " + format.format(new Date(date.getTime() + timeframeMillis));
		}
		return new TimedText(text, date);
	}
}
