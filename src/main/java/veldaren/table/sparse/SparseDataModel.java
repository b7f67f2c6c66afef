package veldaren.table.sparse;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;

import jtable.basic.ClientTableModel;

/**
 * The data of a sparse table: the rows and cells of a client table model, laid out in a style.
 * It follows the changes of the client model.
 */
public class SparseDataModel extends AbstractTableModel
{
    private final ClientTableModel<?> m_model;

    public SparseDataModel(SparseTableModel.SparseTableLayoutStyle style, Object layout, ClientTableModel<?> model)
    {
        m_model = model;
        model.addTableModelListener(new TableModelListener()
        {
            @Override
            public void tableChanged(TableModelEvent e)
            {
                fireTableChanged(new TableModelEvent(SparseDataModel.this, e.getFirstRow(), e.getLastRow(), e.getColumn(), e.getType()));
            }
        });
    }

    @Override
    public int getRowCount()
    {
        return m_model.getRowCount();
    }

    @Override
    public int getColumnCount()
    {
        return m_model.getColumnCount();
    }

    @Override
    public Object getValueAt(int row, int column)
    {
        return m_model.getValueAt(row, column);
    }
}
