package jcolumn;

/**
 * The type of a column that is not tied to market data.
 */
public enum ColumnType {
	GENERIC
}
