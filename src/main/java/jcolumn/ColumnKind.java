package jcolumn;

/**
 * The kind of value an order column edits or shows.
 */
public enum ColumnKind {
	INPUT, PCT_CHANGE, PERCENT_OFFSET, PL_YIELD, QUANTITY
}
