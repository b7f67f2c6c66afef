package jtable.row;

import jclient.ClientContext;

/**
 * A model of rows grouped in a tree.
 */
public interface RowTreeModel {

    boolean canExpand(ClientContext row);

    boolean isExpanded(ClientContext row);

    /** The group row the row belongs to, or null. */
    ClientContext groupOf(ClientContext row);
}
