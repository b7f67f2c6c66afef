package feature.partitions;

import java.util.Collections;
import java.util.List;

/**
 * Sorts the children of a partition, and theirs, in the display order of the tree.
 */
class ChildPartitionSorter {

    private final PartitionTree tree;
    private final Partition parent;

    ChildPartitionSorter(PartitionTree tree, Partition parent) {
        this.tree = tree;
        this.parent = parent;
    }

    @SuppressWarnings("unchecked")
    void sort(List<Partition> children) {
        if (children == null || children.isEmpty()) {
            return;
        }
        Collections.sort(children, PartitionTree.comparatorOf(tree));
        for (Partition child : children) {
            if (child != parent) {
                new ChildPartitionSorter(tree, child).sort(child.getChildren());
            }
        }
    }
}
