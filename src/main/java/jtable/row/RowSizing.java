package jtable.row;

import jclient.ColumnKey;

/**
 * A row that tells how wide its cells need to be.
 */
public interface RowSizing {

    /** The width the cell of the column needs; recalculate ignores any cached width. */
    double getCellWidth(ColumnKey column, boolean recalculate);
}
