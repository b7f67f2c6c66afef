package scanner.sidecar.vehicle.fields.selector;

/**
 * Tree node with selection and expansion state, nesting level and a parent link.
 */
public interface SelectableTreeNode {
    public void setExpanded(boolean expanded);

    public boolean isExpanded();

    public void setLevel(int level);

    public SelectableTreeNode getParent();

    public void setParent(SelectableTreeNode parent);

    public boolean isSelected();

    public void setSelected(boolean selected);

    /** Sets the weight of the node; a node that carries no weight keeps none. */
    public default void setWeight(int weight) {
    }
}
