package trader.common.data.table;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;
import javax.swing.event.TableModelEvent;

import jclient.ClientContext;
import jclient.MarketDataContract;
import jclient.MarketDataEvent;
import jclient.MarketDataListener;

import jtable.active.IVisibilityTrackingTableModel;
import jtable.basic.BrightnessUtil;
import jtable.row.RowModel;

/**
 * A table model of client rows that follow the market data of their contracts while the model
 * is active, and repaint as the quotes change.
 */
public abstract class DataTableModel extends RowModel {
    private static final long serialVersionUID = 1L;

    private final List<MarketDataContract> m_followed = new ArrayList<MarketDataContract>();
    private final MarketDataListener m_quoteListener = new QuoteRepaint();
    private volatile boolean m_repaintPending;

    protected DataTableModel() {
        // Rows added or removed, or all rows changed: follow the quotes of the rows there are now.
        addTableModelListener(e -> {
            if (e.getType() != TableModelEvent.UPDATE || e.getLastRow() == Integer.MAX_VALUE
                    || e.getFirstRow() == TableModelEvent.HEADER_ROW) {
                followRows();
            }
        });
    }

    /** Inserts the row at the index; a negative index appends it. */
    public void insertRow(ClientContext row, int index) {
        addRow(row, index);
    }

    @Override
    public int addRow(Object row, int index) {
        int at = super.addRow(row, index);
        if (isActive()) {
            ((ClientContext) row).onActivated();
        }
        return at;
    }

    @Override
    public Object removeRow(int index) {
        Object row = super.removeRow(index);
        ((ClientContext) row).onDeactivated();
        return row;
    }

    /** Removes the row without telling the listeners; the caller fires the event. */
    public void dropRow(int index) {
        ClientContext row = getRowList().remove(index);
        if (row != null) {
            row.onDeactivated();
        }
    }

    /** The row at the index, or null outside the rows. */
    public ClientContext getRowAt(int index) {
        return index >= 0 && index < getRowCount() ? getRow(index) : null;
    }

    /** Tells the table that the row shows other data now, such as another contract. */
    public void rowChanged(ClientContext row) {
        int index = getRowList().indexOf(row);
        if (index >= 0) {
            followRows();
            fireTableRowsUpdated(index, index);
        }
    }

    /** The rows take their market data from now on. */
    public void activate() {
        updateActiveState(true);
        followRows();
    }

    /** The rows stop taking market data. */
    public void deactivate() {
        updateActiveState(false);
        unfollow();
    }

    /** Cell colours are brightened while the model is not active. */
    @Override
    public Color adjust(Color color) {
        return isActive() ? color : BrightnessUtil.brighten(color);
    }

    /** Whether the table tells the model which rows are in view. */
    public IVisibilityTrackingTableModel.VisibilityTrackingMode getVisibilityTrackingMode() {
        return getTrackingMode();
    }

    /** The columns changed: the table builds its header again. */
    public void updateHeaders() {
        fireTableStructureChanged();
    }

    @Override
    public void destroy() {
        unfollow();
        super.destroy();
    }

    /** Follows the quotes of the contracts that the rows show now. */
    private void followRows() {
        unfollow();
        for (ClientContext row : getRowList()) {
            MarketDataContract contract = row.getContract();
            if (!MarketDataContract.isInvalid(contract) && !m_followed.contains(contract)) {
                m_followed.add(contract);
                contract.getQuote().addListener(m_quoteListener);
            }
        }
    }

    private void unfollow() {
        for (MarketDataContract contract : m_followed) {
            contract.getQuote().removeListener(m_quoteListener);
        }
        m_followed.clear();
    }

    /** Repaints the rows once for the quotes that arrived since the last repaint. */
    private final class QuoteRepaint implements MarketDataListener {
        @Override
        public void onMarketData(MarketDataEvent event) {
            if (m_repaintPending) {
                return;
            }
            m_repaintPending = true;
            SwingUtilities.invokeLater(() -> {
                m_repaintPending = false;
                if (getRowCount() > 0) {
                    fireTableRowsUpdated(0, getRowCount() - 1);
                }
            });
        }
    }
}
