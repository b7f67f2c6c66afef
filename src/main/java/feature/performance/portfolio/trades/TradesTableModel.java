package feature.performance.portfolio.trades;

import java.util.ArrayList;
import java.util.List;

import jclient.ClientContext;

import jtable.basic.ClientTableModel;
import jtable.basic.IColumn;

/**
 * The table of a portfolio's trades: one row per trade, each shown through the same columns.
 */
public class TradesTableModel extends ClientTableModel<ClientContext> implements TradesModel {
    private static final long serialVersionUID = 1L;

    private final List<IColumn> m_columns;

    public TradesTableModel(List<? extends IColumn> columns) {
        m_columns = new ArrayList<IColumn>(columns);
    }

    @Override
    public IColumn getColumn(int column, int row) {
        return m_columns.get(column);
    }

    @Override
    public int getColumnCount() {
        return m_columns.size();
    }

    /** The trade of the row; null outside the rows. */
    @Override
    public ClientContext rowAt(int row) {
        return row >= 0 && row < getRowCount() ? getRowList().get(row) : null;
    }
}
