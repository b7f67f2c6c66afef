package jtable.basic;

import jtable.jtsrow.FlaggedRow;

/**
 * A column that marks some rows, for example the rows of flagged contracts.
 */
public interface ColumnMarker {

	/** Whether the row is marked in this column; the row is null when it is not a FlaggedRow. */
	boolean appliesTo(FlaggedRow row);
}
