package jcolumn;

/**
 * A property of the columns of a list that can be collected.
 */
public enum ColumnProperty {
	/** The column id. */
	ID
}
