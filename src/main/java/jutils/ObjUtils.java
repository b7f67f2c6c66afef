package jutils;

/**
 * Object comparisons.
 */
public final class ObjUtils {

	private ObjUtils() {
	}

	public static boolean areEqual(Object a, Object b) {
		return ErrorLog.areEqual(a, b);
	}
}
