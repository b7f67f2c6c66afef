package jutils;

import java.util.Calendar;

import obtator.jutils.TimeFormat;

/**
 * A calendar of whole days, starting today at the current time.
 */
public class DayCalendar extends TimeFormat {
	private static final long serialVersionUID = 1L;

	public DayCalendar() {
	}

	public static DayCalendar today() {
		return new DayCalendar();
	}

	/** A copy moved by the number of days. */
	public DayCalendar addDays(int days) {
		DayCalendar c = (DayCalendar) clone();
		c.add(Calendar.DATE, days);
		return c;
	}
}
