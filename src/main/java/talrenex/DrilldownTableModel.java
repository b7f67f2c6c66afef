package talrenex;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

/**
 * A table whose rows are the nodes of a tree, each below its parent, and whose columns are the
 * visible columns of its column set. Subclasses give the value of a node in a column and may
 * decorate the rendered cells.
 */
public abstract class DrilldownTableModel extends AbstractTableModel {
    private static final long serialVersionUID = 1L;

    private final ColumnSet m_columns;
    private final List<DrilldownNode> m_rows = new ArrayList<DrilldownNode>();

    protected DrilldownTableModel(ColumnSet columns) {
        m_columns = columns;
    }

    public ColumnSet getColumnSet() {
        return m_columns;
    }

    /** Shows these nodes, in this order. */
    public void setNodes(List<? extends DrilldownNode> nodes) {
        m_rows.clear();
        m_rows.addAll(nodes);
        fireTableDataChanged();
    }

    public DrilldownNode getNode(int row) {
        return m_rows.get(row);
    }

    @Override
    public int getRowCount() {
        return m_rows.size();
    }

    @Override
    public int getColumnCount() {
        return m_columns.visibleCount();
    }

    @Override
    public String getColumnName(int column) {
        return m_columns.visibleName(column);
    }

    @Override
    public Object getValueAt(int row, int column) {
        return getCellValue(row, m_columns.modelIndexOf(m_columns.visibleName(column)));
    }

    /** The value of the row's node in the column of the model index. */
    public abstract Object getCellValue(int row, int modelColumn);

    /** Adjusts the rendered cell, such as its colors, and returns it; the plain table keeps it. */
    public Component decorate(JTable table, Component cell, int row, int column, boolean selected) {
        return cell;
    }
}
