package jutils;

import java.util.Date;

/**
 * Days as dates.
 */
public final class DateUtils {

	private DateUtils() {
	}

	/** Today at midnight, local time. */
	public static Date today() {
		return CalendarUtils.startOfDay(System.currentTimeMillis()).getTime();
	}
}
