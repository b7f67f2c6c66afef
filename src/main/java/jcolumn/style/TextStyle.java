package jcolumn.style;

/**
 * A styled piece of a cell's value.
 */
public class TextStyle extends StyleNotation {

	public TextStyle(String text, DecorationStyle style) {
		super(text, style);
	}
}
