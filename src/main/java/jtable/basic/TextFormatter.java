package jtable.basic;

/**
 * Tidies text for table cells.
 */
public final class TextFormatter {

	private TextFormatter() {
	}

	/** The text trimmed, with runs of white space and underscores made single spaces. */
	public static String format(String text) {
		if (text == null) {
			return "";
		}
		return text.replace('_', ' ').trim().replaceAll("\\s+", " ");
	}
}
