package feature.partitions.ui;

import jtable.row.RowNode;

/**
 * A model of partition rows kept as a tree of row nodes.
 */
interface PartitionModel {

    /** The node at the top of the tree; null while the model has no rows. */
    RowNode getRootNode();
}
