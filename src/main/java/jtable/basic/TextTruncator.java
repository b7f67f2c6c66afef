package jtable.basic;

/**
 * Shortens text that does not fit its label.
 */
public final class TextTruncator {
	private static final String ELLIPSIS = "...";

	private TextTruncator() {
	}

	/** The first half of the text followed by an ellipsis; short text stays as it is. */
	public static String truncate(String text) {
		if (text == null || text.length() <= 2 * ELLIPSIS.length()) {
			return text;
		}
		return text.substring(0, text.length() / 2) + ELLIPSIS;
	}
}
