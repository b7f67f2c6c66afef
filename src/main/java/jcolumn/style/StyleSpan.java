package jcolumn.style;

/**
 * One span of the text of a cell, in its style.
 */
public class StyleSpan extends StyleNotation {

	public StyleSpan(String text, DecorationStyle style) {
		super(text, style);
	}
}
