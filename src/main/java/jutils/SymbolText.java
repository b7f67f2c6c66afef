package jutils;

import java.util.Locale;

/**
 * Symbols as the contract descriptions show them.
 */
public final class SymbolText {

	private SymbolText() {
	}

	/** The root of an underlying: its symbol up to the first space, in upper case. */
	public static String formatRoot(String underlying) {
		String s = TextFormat.format(underlying);
		int space = s.indexOf(' ');
		return (space > 0 ? s.substring(0, space) : s).toUpperCase(Locale.ROOT);
	}

	/** A local symbol with runs of spaces made single. */
	public static String formatSymbol(String localSymbol) {
		return TextFormat.format(localSymbol).replaceAll("\\s+", " ");
	}
}
