package jutils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Text of the current time, as the status bar shows it.
 */
public final class TimeFormat {

	private TimeFormat() {
	}

	/** The current local time as HH:mm:ss. */
	public static String currentTime() {
		return new SimpleDateFormat("HH:mm:ss").format(new Date());
	}
}
