package jutils;

import java.util.Calendar;

/**
 * The time of the server, as a calendar; the local clock stands for it.
 */
public final class ServerTime {

	private ServerTime() {
	}

	public static Calendar getCalendar() {
		return Calendar.getInstance();
	}
}
