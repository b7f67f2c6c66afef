package feature.spreadbuilder.ui;

import feature.spreadbuilder.SpreadBuilderState;

import javax.swing.table.AbstractTableModel;

import jclient.PriceSnapshot;
import jclient.Quote;

import jfix.OrderSide;

import veldaren.table.sparse.SparseTable;

/**
 * The order row of a builder tab: the side, quantity, description and price of the spread that
 * its table shows.
 */
@SuppressWarnings("serial")
class SpreadDataModel extends AbstractTableModel {
    private static final String[] COLUMNS = { "Side", "Quantity", "Spread", "Price" };

    private final SpreadBuilderState tab;
    private SparseTable table;

    SpreadDataModel(SpreadBuilderState tab) {
        this.tab = tab;
    }

    SpreadBuilderState getTab() {
        return tab;
    }

    /** The table that shows the row; null until one is set. */
    SparseTable getTable() {
        return table;
    }

    void setTable(SparseTable table) {
        this.table = table;
    }

    private Quote getSpread() {
        return table != null ? table.getQuote() : Quote.EMPTY;
    }

    @Override
    public int getRowCount() {
        return Quote.isEmpty(getSpread()) ? 0 : 1;
    }

    @Override
    public int getColumnCount() {
        return COLUMNS.length;
    }

    @Override
    public String getColumnName(int column) {
        return COLUMNS[column];
    }

    @Override
    public Object getValueAt(int row, int column) {
        Quote spread = getSpread();
        if (Quote.isEmpty(spread)) {
            return null;
        }
        switch (column) {
        case 0:
            return OrderSide.fromCode(spread.getSide());
        case 1:
            return spread.getQuantity();
        case 2:
            return spread.getDescription();
        default:
            return PriceSnapshot.isValidPrice(spread.getPrice()) ? spread.getPriceIncrement().format(spread.getPrice()) : "";
        }
    }

    /** Drops the table; the row is empty from now on. */
    void destroy() {
        table = null;
        fireTableDataChanged();
    }
}
