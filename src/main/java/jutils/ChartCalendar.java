package jutils;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * A calendar of chart days, in the local time zone.
 */
public class ChartCalendar extends GregorianCalendar {
	private static final long serialVersionUID = 1L;

	public static long currentTime() {
		return System.currentTimeMillis();
	}

	/** The start of the day of the time. */
	public static ChartCalendar of(long time) {
		ChartCalendar c = new ChartCalendar();
		c.setTimeInMillis(CalendarUtils.startOfDay(time).getTimeInMillis());
		return c;
	}

	/** A copy moved by the number of days; with skipWeekends, Saturdays and Sundays are passed over. */
	public ChartCalendar addDays(int days, boolean skipWeekends) {
		ChartCalendar c = (ChartCalendar) clone();
		int step = days < 0 ? -1 : 1;
		for (int i = 0; i < Math.abs(days); i++) {
			c.add(Calendar.DATE, step);
			while (skipWeekends && isWeekend(c)) {
				c.add(Calendar.DATE, step);
			}
		}
		return c;
	}

	private static boolean isWeekend(Calendar c) {
		int d = c.get(Calendar.DAY_OF_WEEK);
		return d == Calendar.SATURDAY || d == Calendar.SUNDAY;
	}
}
