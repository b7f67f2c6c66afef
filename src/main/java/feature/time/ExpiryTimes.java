package feature.time;

import java.util.Calendar;

/**
 * The time of day at which options expire: the close of the New York market, 16:00 in the
 * calendar's time zone.
 */
public final class ExpiryTimes {
	private static final int EXPIRY_HOUR = 16;

	private ExpiryTimes() {
	}

	/** Sets the calendar's time of day to the expiry time and keeps its date. */
	public static void applyExpiryTime(Calendar calendar) {
		calendar.set(Calendar.HOUR_OF_DAY, EXPIRY_HOUR);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
	}
}
