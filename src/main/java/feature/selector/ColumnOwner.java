package feature.selector;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

import jtable.basic.IColumn;

/**
 * The columns of a table with the features they belong to, as rows: the name of each column and
 * whether it is shown.
 */
class ColumnOwner extends AbstractTableModel {
    private static final long serialVersionUID = 1L;

    private final List<IColumn<?, ?>> m_columns;

    ColumnOwner(List<IColumn<?, ?>> columns) {
        m_columns = new ArrayList<IColumn<?, ?>>(columns);
    }

    @Override
    public int getRowCount() {
        return m_columns.size();
    }

    @Override
    public int getColumnCount() {
        return 2;
    }

    @Override
    public Object getValueAt(int row, int column) {
        IColumn<?, ?> c = m_columns.get(row);
        return column == 0 ? String.valueOf(c) : Boolean.valueOf(c.shown());
    }

    static void fireRowsUpdated(ColumnOwner owner, int first, int last) {
        owner.fireTableRowsUpdated(first, last);
    }
}
