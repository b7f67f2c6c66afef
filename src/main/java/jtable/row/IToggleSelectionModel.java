package jtable.row;

import jclient.ClientContext;

/**
 * Row kinds that a selection change may be limited to.
 */
public interface IToggleSelectionModel {

    /**
     * A kind of row.
     */
    public enum SelectedRowType {
        /** Every row. */
        ALL,
        /** Rows with child rows. */
        PARENT,
        /** Rows without child rows. */
        LEAF;

        public boolean accept(ClientContext row) {
            if (this == ALL) {
                return true;
            }
            boolean parent = row.getNode() != null && row.getNode().hasChildren();
            return this == PARENT ? parent : !parent;
        }
    }
}
