package jutils;

import java.util.Locale;

/**
 * Text of symbols as the client shows them.
 */
public final class TextFormat {

	private TextFormat() {
	}

	/** The text trimmed; null gives "". */
	public static String format(String text) {
		return text == null ? "" : text.trim();
	}

	/** An identifier code as the client shows it, trimmed and in upper case like a symbol. */
	public static String displayCode(String code) {
		return displaySymbol(code);
	}

	/** A symbol trimmed and in upper case. */
	public static String displaySymbol(String symbol) {
		return format(symbol).toUpperCase(Locale.ROOT);
	}
}
