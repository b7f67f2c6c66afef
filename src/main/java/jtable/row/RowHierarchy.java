package jtable.row;

import jclient.ClientContext;

import jtable.basic.RowList;

/**
 * Rows that form a tree: rows may have children and be expanded.
 */
public interface RowHierarchy {

    boolean hasChildren(ClientContext row);

    boolean isExpanded(ClientContext row);

    void setExpanded(ClientContext row, boolean expanded);

    /** The parent row, or null for a top row. */
    ClientContext parentOf(ClientContext row);

    /** The child rows of a row; empty when it has none. */
    static RowList<ClientContext> childrenOf(ClientContext row) {
        RowNode node = row.getNode();
        return node == null ? new RowList<ClientContext>() : node.identityView();
    }
}
