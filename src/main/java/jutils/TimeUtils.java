package jutils;

/**
 * The current time in milliseconds.
 */
public final class TimeUtils {

	private TimeUtils() {
	}

	public static long now() {
		return System.currentTimeMillis();
	}
}
