package jutils;

/**
 * Joins texts with a separator.
 */
public final class Joiner {

	private Joiner() {
	}

	public static String join(char separator, String... parts) {
		StringBuilder sb = new StringBuilder();
		for (String part : parts) {
			if (sb.length() > 0) {
				sb.append(separator);
			}
			sb.append(part);
		}
		return sb.toString();
	}
}
