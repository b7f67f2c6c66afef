package jutils;

import java.util.Calendar;

/**
 * The start of the day, week and month that a time falls in, in the local time zone.
 */
public final class CalendarUtils {

	private CalendarUtils() {
	}

	public static Calendar startOfDay(long time) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(time);
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		return c;
	}

	/** The first day of the week by the locale, at midnight. */
	public static Calendar startOfWeek(long time) {
		Calendar c = startOfDay(time);
		c.set(Calendar.DAY_OF_WEEK, c.getFirstDayOfWeek());
		if (c.getTimeInMillis() > time) {
			c.add(Calendar.WEEK_OF_YEAR, -1);
		}
		return c;
	}

	public static Calendar startOfMonth(long time) {
		Calendar c = startOfDay(time);
		c.set(Calendar.DAY_OF_MONTH, 1);
		return c;
	}
}
