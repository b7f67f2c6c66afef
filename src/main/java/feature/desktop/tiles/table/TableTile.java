package feature.desktop.tiles.table;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Observer;

import javax.swing.Action;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import jclient.AppContext;
import jclient.ClientContext;
import jclient.MarketDataContract;
import jclient.PageOptions;
import jclient.Quote;
import jclient.RowData;

import jcolumn.Column;
import jcolumn.Layout;

import jtable.basic.RowModel;
import jtable.layout.LayoutMode;

/**
 * A tile's table of orders: one row for each order that it accepts, kept up to date while it
 * observes the orders.
 */
public abstract class TableTile extends TileTableModel implements Observer {

    private static final TablePalette PALETTE = new TablePalette();

    private final List<Quote> m_orders = new ArrayList<Quote>();

    protected TableTile(Layout layout, LayoutMode mode) {
        super(layout);
        setLayoutMode(mode);
    }

    /** The model that keeps the table's rows. */
    protected abstract RowModel<Object> createRowModel();

    /** The kind of row that the table shows. */
    protected abstract Class getRowClass();

    public abstract String getTitle();

    /** Shows the totals of the rows under the table; a table without a footer does nothing. */
    public void updateFooter() {
    }

    /** True when the table may be linked to other windows. */
    public boolean supportsLinking() {
        return true;
    }

    /** True when the table shows no toolbar. */
    public boolean hideToolbar() {
        return false;
    }

    /** True when the table may be taken out into a window of its own. */
    protected boolean isDetachable() {
        return true;
    }

    /** True when the table shows the order. */
    public boolean acceptsOrder(Quote order) {
        return true;
    }

    /** The session of the table. */
    protected AppContext getApp() {
        return context();
    }

    /** What the user may do with the rows. */
    public PageOptions meta() {
        return options();
    }

    /** The colours of the rows. */
    protected TablePalette getPalette() {
        return PALETTE;
    }

    /** The actions of the rows' popup menu. */
    public List<Action> getPopupActions() {
        return Collections.emptyList();
    }

    /** The orders of the rows, in the order of the rows. */
    public List<Quote> getOrders() {
        synchronized (m_orders) {
            return new ArrayList<Quote>(m_orders);
        }
    }

    /** Adds a row for the accepted order of the contract; fire tells the table at once. */
    public void addRow(Quote order, MarketDataContract contract, boolean fire) {
        if (order == null || !acceptsOrder(order)) {
            return;
        }
        synchronized (m_orders) {
            if (m_orders.contains(order)) {
                return;
            }
            m_orders.add(order);
        }
        ClientContext row = new ClientContext(this);
        row.setModel(this);
        row.setContract(contract);
        row.setQuote(order);
        addRow(row, getRowCount());
        if (fire) {
            fireTableDataChanged();
        }
    }

    /** Changes of the order reach update from now on. */
    public void startObserving(Quote order) {
        order.addOrderObserver(this);
    }

    /** Shows the rows anew after the delay; force shows them at once. */
    public void refresh(long millis, boolean force) {
        if (force || millis <= 0) {
            SwingUtilities.invokeLater(this::fireTableDataChanged);
            return;
        }
        Timer timer = new Timer((int) Math.min(millis, Integer.MAX_VALUE), e -> fireTableDataChanged());
        timer.setRepeats(false);
        timer.start();
    }

    @Override
    public void decorateCell(JTable table, Component c, ClientContext row, Column column, int tableRow, int tableColumn, boolean selected, boolean focus) {
        prepareCell(table, c, row, column, tableRow, tableColumn, selected, focus);
    }

    /** Styles the cell's component for the row and column. */
    public void prepareCell(JTable table, Component c, RowData row, Column column, int tableRow, int tableColumn, boolean selected, boolean focus) {
        super.decorateCell(table, c, (ClientContext) row, column, tableRow, tableColumn, selected, focus);
    }

    /** The orders are no longer observed. */
    @Override
    public void destroy() {
        for (Quote order : getOrders()) {
            order.removeOrderObserver(this);
        }
        super.destroy();
    }
}
