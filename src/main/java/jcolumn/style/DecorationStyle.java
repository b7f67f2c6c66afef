package jcolumn.style;

import java.awt.Font;

/**
 * The style of a piece of text in a cell.
 */
public enum DecorationStyle {
	NORMAL(Font.PLAIN), BOLD(Font.BOLD), ITALIC(Font.ITALIC);

	private final int m_fontStyle;

	DecorationStyle(int fontStyle) {
		m_fontStyle = fontStyle;
	}

	/** The style for a Font. */
	public int fontStyle() {
		return m_fontStyle;
	}

	/** The text in this style. */
	public StyleNotation styleNotation(String text) {
		return new StyleNotation(text, this);
	}
}
