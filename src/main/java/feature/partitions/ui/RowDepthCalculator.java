package feature.partitions.ui;

import jtable.row.RowNode;

/**
 * Works out how many levels a tree of row nodes has below a node.
 */
final class RowDepthCalculator {

    private RowDepthCalculator() {
    }

    /** The depth of the deepest node under the node, counted from the node's own depth. */
    static int depthOf(RowNode node, int depth) {
        int deepest = depth;
        for (RowNode child : node.getChildren()) {
            deepest = Math.max(deepest, depthOf(child, depth + 1));
        }
        return deepest;
    }
}
