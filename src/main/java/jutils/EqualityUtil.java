package jutils;

/**
 * Equality of values of a type.
 */
public final class EqualityUtil {

	private EqualityUtil() {
	}

	/** Equal when both are null, or both are of the type and equal. */
	public static <T> boolean areEqual(Class<T> type, T a, T b) {
		if (a == null || b == null) {
			return a == b;
		}
		return type.isInstance(a) && type.isInstance(b) && a.equals(b);
	}
}
