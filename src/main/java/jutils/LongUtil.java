package jutils;

/**
 * Arithmetic of long values.
 */
public final class LongUtil {

	private LongUtil() {
	}

	public static int compare(long a, long b) {
		return Long.compare(a, b);
	}

	/** How far apart the values are, never negative. */
	public static long distance(long a, long b) {
		return Math.abs(a - b);
	}
}
