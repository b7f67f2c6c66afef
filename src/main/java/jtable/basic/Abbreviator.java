package jtable.basic;

/**
 * Shortens words for narrow labels.
 */
public final class Abbreviator {
	private static final int MAX_LENGTH = 4;

	private Abbreviator() {
	}

	/** Words longer than four letters become their first three letters and a dot. */
	public static String abbreviate(String word) {
		if (word == null || word.length() <= MAX_LENGTH) {
			return word;
		}
		return word.substring(0, MAX_LENGTH - 1) + ".";
	}
}
