package jutils;

import java.util.Locale;

/**
 * Small text helpers for headers, tooltips and sorting.
 */
public final class TextUtil {

	private TextUtil() {
	}

	/** The two texts with a space between; an empty part is left out. */
	public static String combine(String first, String second) {
		if (ErrorLog.isEmpty(first)) {
			return ErrorLog.nullToEmpty(second);
		}
		return ErrorLog.isEmpty(second) ? first : first + " " + second;
	}

	/** The parts joined with nothing between them; null parts are left out. */
	public static String concat(String[] parts) {
		StringBuilder sb = new StringBuilder();
		for (String part : parts) {
			if (part != null) {
				sb.append(part);
			}
		}
		return sb.toString();
	}

	/** The text as a html tooltip, with its lines kept. */
	public static String toTooltip(String text) {
		return ErrorLog.toHtml(ErrorLog.replaceNewlines(ErrorLog.escapeHtml(text), "<br>"));
	}

	/** At most length characters of the text. */
	public static String truncate(String text, int length) {
		return text == null || text.length() <= length ? text : text.substring(0, length);
	}

	/** The key that symbols sort by: upper case, with spaces and punctuation left out. */
	public static String sortKey(String text) {
		return text == null ? "" : text.toUpperCase(Locale.ROOT).replaceAll("[^\\p{Alnum}]", "");
	}
}
