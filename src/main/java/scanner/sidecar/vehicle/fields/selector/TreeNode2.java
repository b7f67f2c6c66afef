package scanner.sidecar.vehicle.fields.selector;

/**
 * Tree node with expansion state, nesting level and a parent link.
 */
public interface TreeNode2 {
    public void setExpanded(boolean expanded);

    public boolean isExpanded();

    public void setLevel(int level);

    public TreeNode2 getParent();

    public void setParent(TreeNode2 parent);
}
