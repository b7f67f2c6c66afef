package jtable.basic;

/**
 * Decides which rows count when a column is measured.
 */
public interface ColumnPredicate {

	/** Accepts every row. */
	ColumnPredicate ALL = row -> true;

	boolean accepts(int row);
}
