package jtable.jtsrow;

/**
 * A row that can be flagged by the user.
 */
public interface FlaggedRow {

	boolean isFlagged();
}
