package jtable.layout;

import jclient.RowItem;

import jcolumn.Layout;

import jtable.basic.RowObserver;

/**
 * A row observer that is also told about layout changes.
 */
public interface RowListener extends RowObserver<RowItem> {

    /**
     * A do-nothing row-listener.
     */
    static RowListener EMPTY_LISTENER = new NullRowListener();

    /**
     * Invoked when the column layout of the table has changed.
     * <p>
     *
     * @param rowColumns
     *            The new column layout.
     * @param rowTable
     *            The table of the layout.
     */
    void onLayoutChanged(Layout rowColumns, LayoutTable rowTable);

}
