package jutils;

/**
 * Text constants and checks.
 */
public final class Strings {

	public static final String EMPTY = "";

	private Strings() {
	}

	public static String concat(String[] parts) {
		return TextUtil.concat(parts);
	}

	public static boolean isEqual(Object a, Object b) {
		return ErrorLog.areEqual(a, b);
	}

	public static boolean isNull(Object o) {
		return o == null;
	}

	public static int hashOf(Object o) {
		return o == null ? 0 : o.hashCode();
	}
}
