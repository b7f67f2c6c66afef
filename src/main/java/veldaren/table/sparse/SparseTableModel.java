package veldaren.table.sparse;

import java.util.ArrayList;
import java.util.List;

import jtable.basic.ClientTableModel;
import jtable.basic.IColumn;

/**
 * The model of a sparse table: rows of a client table model over a set of columns.
 */
public class SparseTableModel extends ClientTableModel<Object>
{
    /**
     * How the rows of a sparse table are laid out.
     */
    public enum SparseTableLayoutStyle
    {
        /** One row for each ticker. */
        TICKER
    }

    private final List<IColumn<?, ?>> m_columns = new ArrayList<IColumn<?, ?>>();

    public void setColumns(List<? extends IColumn<?, ?>> columns)
    {
        m_columns.clear();
        m_columns.addAll(columns);
        fireTableStructureChanged();
    }

    @Override
    public int getColumnCount()
    {
        return m_columns.size();
    }

    @Override
    public IColumn getColumn(int column, int row)
    {
        return column >= 0 && column < m_columns.size() ? m_columns.get(column) : null;
    }
}
