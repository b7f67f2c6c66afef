package feature.activitymonitor.ui;

import java.util.Collection;

import jclient.ClientContext;

import jtable.row.RowFilter;
import jtable.row.TreeRows;

/**
 * The rows of an activity table: a tree in which rows are placed under a parent row, or at the top
 * level when there is none.
 */
public class ActivityRows extends TreeRows {

    private static final long serialVersionUID = 1L;

    /** Places the row as the index-th child of the parent, or as the index-th top-level row. */
    public void insert(ClientContext parent, ClientContext row, int index) {
        if (parent == null) {
            insertRow(index, row);
        } else {
            insertChild(parent, row, index);
        }
    }

    /** The rows of the tree that the filter accepts. */
    public Collection<ClientContext> findAll(RowFilter filter) {
        return select(filter);
    }
}
