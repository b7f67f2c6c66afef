package solleza;

import belvalio.chart.TwsGraphSettings;

import jutils.CalendarUtils;

/**
 * Day arithmetic of the charts, in the local time zone.
 */
public final class ChartUtils
{
	private ChartUtils()
	{
	}

	/**
	 * The first millisecond of the day that holds the time.
	 */
	public static long startOfDay(long time)
	{
		return CalendarUtils.startOfDay(time).getTimeInMillis();
	}

	/**
	 * The key of the day that holds the time: its first millisecond.
	 */
	public static long dayOf(long time)
	{
		return startOfDay(time);
	}

	/**
	 * The label suffix of a graph: its title, or an empty text when it has none.
	 */
	public static String of(TwsGraphSettings settings)
	{
		String title = settings.getTitle();
		return title == null ? "" : title;
	}
}
