package jtable.row;

/**
 * A row held in a tree of rows.
 */
public interface TreeRow {

	/** The tree node that holds the row. */
	RowNode getNode();

	/** The key under which the row's selection is kept. */
	String getSelectionKey();
}
