package talrenex;

/**
 * A node of a drilldown tree: it knows its parent, and whether it has children of its own.
 */
public interface TreeNode2 {

    /** The parent, or null for a root. */
    TreeNode2 getParent();

    /** True for a node with children. */
    boolean isBranch();
}
