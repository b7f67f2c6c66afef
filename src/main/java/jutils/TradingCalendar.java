package jutils;

import java.util.Calendar;

/**
 * Which days are trading days: Monday to Friday.
 */
public final class TradingCalendar {

	private TradingCalendar() {
	}

	public static boolean isTradingDay(Calendar day) {
		int d = day.get(Calendar.DAY_OF_WEEK);
		return d != Calendar.SATURDAY && d != Calendar.SUNDAY;
	}
}
