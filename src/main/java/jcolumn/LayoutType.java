package jcolumn;

/**
 * The width class of a layout.
 */
public enum LayoutType {
	DEFAULT, STANDARD, WIDE
}
