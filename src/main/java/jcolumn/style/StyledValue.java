package jcolumn.style;

/**
 * A piece of text with the style it is shown in.
 */
public interface StyledValue {

	String text();

	DecorationStyle style();
}
