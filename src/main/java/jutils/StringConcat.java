package jutils;

/**
 * Joins parts of text without separators.
 */
public final class StringConcat {

	private StringConcat() {
	}

	public static String concat(String[] parts) {
		return TextUtil.concat(parts);
	}

	public static String join(String[] parts) {
		return TextUtil.concat(parts);
	}
}
