package feature.activitymonitor.ui;

import jclient.ClientContext;

/**
 * The rows of an activity monitor tree by key: rows are found, placed under a parent and taken out.
 */
public interface RowTreeModel {

    /** The row of the key, or null. */
    ClientContext find(String key);

    /** Places the row as the index-th child of the parent. */
    void insert(ClientContext parent, ClientContext row, int index);

    void remove(ClientContext row);

    /** The row that the row sits under, or null for a top-level row. */
    ClientContext getParent(ClientContext row);
}
