package jtable.basic;

/**
 * The default decoration of a table cell.
 */
public enum CellDecoration {
	/** No decoration. */
	NONE
}
