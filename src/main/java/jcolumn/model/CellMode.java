package jcolumn.model;

/**
 * How a cell of an order column behaves for a row.
 */
public enum CellMode {
	/** The value is shown and can be edited. */
	EDITABLE,
	/** The value is shown only. */
	READ_ONLY,
	/** The cell is empty. */
	HIDDEN
}
