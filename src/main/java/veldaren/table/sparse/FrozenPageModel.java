package veldaren.table.sparse;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;

import jtable.basic.ClientTableModel;

/**
 * The frozen part of a sparse table: the first column of its data, which stays in view while the
 * other columns scroll.
 */
public class FrozenPageModel extends AbstractTableModel
{
    private final SparseDataModel m_data;

    public FrozenPageModel(SparseDataModel data, ClientTableModel<?> model)
    {
        m_data = data;
        data.addTableModelListener(new TableModelListener()
        {
            @Override
            public void tableChanged(TableModelEvent e)
            {
                fireTableDataChanged();
            }
        });
    }

    @Override
    public int getRowCount()
    {
        return m_data.getRowCount();
    }

    @Override
    public int getColumnCount()
    {
        return Math.min(1, m_data.getColumnCount());
    }

    @Override
    public Object getValueAt(int row, int column)
    {
        return m_data.getValueAt(row, column);
    }
}
