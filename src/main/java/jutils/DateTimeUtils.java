package jutils;

import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.ZoneId;
import java.util.Date;

/**
 * Text of times, and the days that they fall on, in the local time zone.
 */
public final class DateTimeUtils {

	private DateTimeUtils() {
	}

	public static String formatTime(long time) {
		return new SimpleDateFormat("yyyyMMdd HH:mm:ss").format(new Date(time));
	}

	public static DayDate toDay(long time) {
		return DayDate.of(Instant.ofEpochMilli(time).atZone(ZoneId.systemDefault()).toLocalDate());
	}
}
