package jutils;

/**
 * Comparisons that sort values and nulls.
 */
public final class CompareUtils {

	private CompareUtils() {
	}

	public static int compare(long a, long b) {
		return Long.compare(a, b);
	}

	/**
	 * Orders by nullness alone: null before non-null; 0 when both or neither are null, so that the
	 * caller compares further.
	 */
	public static int compareNulls(Object a, Object b) {
		if (a == null) {
			return b == null ? 0 : -1;
		}
		return b == null ? 1 : 0;
	}
}
