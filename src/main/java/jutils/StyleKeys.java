package jutils;

/**
 * Names of the text styles of html panes.
 */
public final class StyleKeys {
	public static final String LINK = "link";

	private StyleKeys() {
	}
}
