package jutils;

/**
 * The current time in milliseconds.
 */
public final class Clock {

	private Clock() {
	}

	public static long currentTimeMillis() {
		return System.currentTimeMillis();
	}

	public static long now() {
		return System.currentTimeMillis();
	}
}
