package jclient;

import java.awt.Component;

import javax.swing.JComponent;

import jcolumn.Layout;
import jtable.basic.CellRenderer;
import jtable.basic.DataTable;
import jtable.basic.IColumn;
import jtable.jtsrow.RowView;
import jtable.row.RowNode;

/**
 * A row that heads a group of rows, which may be expanded to show them; its values are worked
 * out from the rows of the group.
 */
public class GroupRow extends ClientContext implements DataTable<RowData> {

    private int m_decimals = -1;

    public GroupRow(PageModel model) {
        super(model);
        setModel(model);
    }

    public boolean isGroupExpanded() {
        RowNode node = getNode();
        return node != null && node.isExpanded();
    }

    /** The value of the column for the group. */
    public double computeValue(GroupValueColumn column, boolean considerUpdates) {
        return column.getValue(this, this, considerUpdates);
    }

    /** True when the row totals the rows of its group instead of standing for a contract. */
    public boolean isSummary() {
        return false;
    }

    /** The style bits of the row; 0 for the plain style. */
    public int getRowStyle() {
        return 0;
    }

    /** True when the row may be expanded to show the rows of its group. */
    public boolean isExpandable() {
        return true;
    }

    /** The number of decimals that the row's values show; -1 for those of each column. */
    public void setDecimals(int decimals) {
        m_decimals = decimals;
    }

    /** The short name of the group, as the layout's name column shows it. */
    public String getShortName(Layout layout) {
        return getName();
    }

    /** The full name of the group. */
    public String getLongName(Layout layout) {
        return getName();
    }

    /** Styles the component that renders the row's cell: it paints its own background. */
    public void customizeCell(RowView row, IColumn<?, ?> column, Component component, boolean active, boolean selected, CellRenderer renderer) {
        if (component instanceof JComponent) {
            ((JComponent) component).setOpaque(true);
        }
    }
}
