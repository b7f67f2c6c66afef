package feature.partitions.ui;

import java.awt.Color;
import java.util.Iterator;

import jclient.ClientContext;
import jclient.RowData;

import jtable.basic.BasicTablePanel;
import jtable.row.RowNode;
import jtable.row.TreeRows;

import jutils.ErrorLog;

/**
 * Styling state for rows in a partition-tree table: icon type, color,
 * indent depth and row flags.
 */
public class RowIconState {
    /**
     * Defaults to NONE, so a state that is never given an icon still has a non-null type. Color
     * has no default and stays null until set.
     */
    private IconFactory.IconType iconType = IconFactory.IconType.NONE;
    private Color color;
    private int depth;
    private boolean selected;
    private boolean expandable;
    private boolean visible;
    public IconFactory.IconType getIconType() { return iconType; }
    public Color getColor() { return color; }
    public int getDepth() { return depth; }
    /** The indent level of the row: its depth. */
    public int level() { return getDepth(); }
    /** The background of the row: its color. */
    public Color backgroundColor() { return getColor(); }
    public boolean getSelected() { return this.selected; }
    public boolean getExpandable() { return this.expandable; }
    public boolean getVisible() { return this.visible; }
    
    public void setIconType(IconFactory.IconType icon) { iconType = icon; }
    public void setColor(Color color) { this.color = color; }
    public void setDepth(int depth) { this.depth = depth; }
    /** Sets the indent level of the row: its depth. */
    public void setLevel(int level) { setDepth(level); }
    public void setSelected(boolean selected) { this.selected = selected; }
    public void setVisible(boolean value) { this.visible = value; }
    
    /**
     * Creates a non-expandable row state.
     * @param root - the initial selected flag
     */
    public RowIconState(boolean root) {
        this(root, false);
    }
    
    /**
     * There is no setter for expandable, so isPartitionNode gives the same answer for this state
     * for its whole life.
     */
    public RowIconState(boolean root, boolean expandable) {
        this.selected = root;
        this.expandable = expandable;
    }

    /**
     * Called when an element linked to this icon is selected from the UI
     * @param view - the view showing the row that was selected
     * @param rowIdentity - the row that was selected
     */
    public void selectItem(PartitionPage view, ClientContext rowIdentity) {
        // Only TreeRows models can expand a row. Any other model is logged and left unchanged.
        if (view.getTableModel() instanceof TreeRows) {
            // Expand the row to show its children.
            ((TreeRows)view.getTableModel()).setExpanded(rowIdentity, true);
            // Fired after the expansion so the table re-reads its rows and shows the new children.
            view.fireTableDataChanged();
        } else {
            ErrorLog.warn("Unexpected type:" + view.getTableModel());
        }
    }

    /**
     * Called when an element linked to this icon is deselected from the UI
     * @param view - the view showing the row that was deselected
     * @param rowIdentity - the row that was deselected
     */
    public void deselectItem(PartitionPage view, ClientContext rowIdentity) {
        if (view.getTableModel() instanceof TreeRows) {
            ((TreeRows)view.getTableModel()).setExpanded(rowIdentity, false);
            // Descendants are deselected after the collapse, so no row hidden under this parent
            // stays selected.
            deselectChildren(view, rowIdentity.getNode());
            view.fireTableDataChanged();
        } else {
            ErrorLog.warn("Unexpected type:" + view.getTableModel());
        }
    }

    /** The row of the icon was selected from the UI; only a row of the page's tree is expanded. */
    public void selectItem(PartitionPage view, RowData row) {
        if (row instanceof ClientContext) {
            selectItem(view, (ClientContext) row);
        }
    }

    /** The row of the icon was deselected from the UI; only a row of the page's tree is collapsed. */
    public void deselectItem(PartitionPage view, RowData row) {
        if (row instanceof ClientContext) {
            deselectItem(view, (ClientContext) row);
        }
    }

    private void deselectChildren(PartitionPage view, RowNode node) {
        // A row with no node has nothing to walk. This also ends the recursion.
        if (node == null)
            return;
        
        // Deselect every selected descendant row, recursively
        if (node.hasChildren()) {
            BasicTablePanel tablePanel = view.getTablePanel();
            Iterator iterator = node.getChildren().iterator();
            while (iterator.hasNext()) {
                RowNode childNode = (RowNode) iterator.next();
                ClientContext row = childNode.getIdentity();
                // A child with no identity is skipped together with its whole subtree, so its
                // descendants are never visited.
                if (row != null) {
                    if (tablePanel.isRowSelected(row)) {
                        tablePanel.setRowSelected(row, false, false);
                    }
                    deselectChildren(view, childNode);
                }
            }
        }
    }

    /**
     * Returns true if the specified row is a partition row whose row state is expandable.
     * @param rowIdentity - the row being checked
     * @return - whether the row is an expandable partition row
     */
    public static boolean isPartitionNode(RowData rowIdentity) {
        // Any other type, including null, counts as not a partition node.
        if (rowIdentity instanceof PartitionRow)
            return ((PartitionRow)rowIdentity).getRowModel().getExpandable();
        return false;
    }

    /** True when the row is a partition row that can be drilled into: an expandable one. */
    public static boolean hasDrillDown(ClientContext rowIdentity) {
        return isPartitionNode(rowIdentity);
    }

    /**
     * Acts on the row that this icon belongs to when its icon is used: the row is selected and
     * shows its children.
     * @param view - the page showing the row
     * @param row - the row of the icon
     */
    public void perform(PartitionPage view, RowData row) {
        if (row instanceof ClientContext) {
            selectItem(view, (ClientContext) row);
        }
    }
}
