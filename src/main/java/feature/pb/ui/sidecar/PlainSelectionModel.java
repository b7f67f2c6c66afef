package feature.pb.ui.sidecar;

import scanner.sidecar.vehicle.fields.selector.SelectableTreeNode;

/**
 * The selection state of one item of a selector list: selected or not, enabled or not, and its
 * place in the item tree.
 */
public class PlainSelectionModel implements SelectableTreeNode {

    private boolean m_selected;
    private boolean m_enabled = true;
    private boolean m_expanded;
    private int m_level;
    private SelectableTreeNode m_parent;

    @Override
    public boolean isSelected() {
        return m_selected;
    }

    @Override
    public void setSelected(boolean selected) {
        m_selected = selected;
    }

    public boolean isEnabled() {
        return m_enabled;
    }

    public void setEnabled(boolean enabled) {
        m_enabled = enabled;
    }

    @Override
    public void setExpanded(boolean expanded) {
        m_expanded = expanded;
    }

    @Override
    public boolean isExpanded() {
        return m_expanded;
    }

    @Override
    public void setLevel(int level) {
        m_level = level;
    }

    @Override
    public SelectableTreeNode getParent() {
        return m_parent;
    }

    @Override
    public void setParent(SelectableTreeNode parent) {
        m_parent = parent;
    }
}
