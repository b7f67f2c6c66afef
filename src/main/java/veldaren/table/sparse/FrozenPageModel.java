package veldaren.table.sparse;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;

import jclient.MarketDataContract;
import jclient.ContractRowData;

import jtable.basic.ClientTableModel;

/**
 * The frozen part of a sparse table: the first column of its data, which stays in view while the
 * other columns scroll. It is set to the contract whose data it shows.
 */
public class FrozenPageModel extends AbstractTableModel implements ContractRowData
{
    private final SparseDataModel m_data;
    private final TableModelListener m_listener;
    private MarketDataContract m_contract;

    public FrozenPageModel(SparseDataModel data, ClientTableModel<?> model)
    {
        m_data = data;
        m_listener = new TableModelListener()
        {
            @Override
            public void tableChanged(TableModelEvent e)
            {
                fireTableDataChanged();
            }
        };
        data.addTableModelListener(m_listener);
    }

    @Override
    public MarketDataContract getContract()
    {
        return m_contract;
    }

    @Override
    public void setContract(MarketDataContract contract)
    {
        m_contract = contract;
        fireTableDataChanged();
    }

    @Override
    public void destroy()
    {
        m_data.removeTableModelListener(m_listener);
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
