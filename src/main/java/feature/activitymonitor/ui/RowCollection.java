package feature.activitymonitor.ui;

import java.util.Collection;

import jclient.ClientContext;

import jtable.row.RowFilter;

/**
 * The rows of an activity monitor table as a tree: rows are found by key, inserted at the top
 * level or under a parent, and expanded or collapsed.
 */
public interface RowCollection {
    ClientContext findRow(String key);

    Collection<ClientContext> select(RowFilter rowFilter);

    /** Inserts a top-level row and returns its index in the flat list. */
    int insertRow(int index, ClientContext row);

    void insertChild(ClientContext parentRow, ClientContext row, int childIndex);

    void setExpanded(ClientContext row, boolean expanded);

    ClientContext getParent(ClientContext row);

    /** Appends a row given as an object and returns its index. */
    int appendRowObject(Object rowObj);
}
