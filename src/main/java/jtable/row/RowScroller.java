package jtable.row;

/**
 * Scrolls a table to a row.
 */
public interface RowScroller {

    void scrollToRow(int row);
}
