package jutils;

/**
 * Joins texts with a separator.
 */
public final class Joiner {

	private Joiner() {
	}

	public static String join(char separator, String... parts) {
		StringBuilder sb = new StringBuilder();
		boolean first = true;
		for (String part : parts) {
			if (!first) {
				sb.append(separator);
			}
			first = false;
			sb.append(part);
		}
		return sb.toString();
	}
}
