package feature.activitymonitor.ui;

import jclient.ClientContext;
import jclient.MarketDataContract;
import jclient.PageModel;
import jclient.Quote;
import jclient.RowData;
import jclient.ValueRow;

import java.util.Map;
import java.util.Set;

import jcolumn.Columns;
import jcolumn.Layout;

import jtable.layout.IColumnType;
import jtable.layout.RowGrouping;
import jtable.layout.TableLayoutMode;
import jtable.row.RowScroller;

/**
 * The model of an activity monitor table whose rows form a tree (accounts, partitions and their
 * positions).
 */
public abstract class ActivityTable extends PageModel {

    private static final long serialVersionUID = 1L;

    private final Settings m_settings = new Settings();
    private RowGrouping m_rowGrouping;

    /** Gives each row placed after the table was filled the table's display settings. */
    protected final RowTracker rowTracker = new RowTracker();

    protected ActivityTable(Layout layout) {
        super(layout, TableLayoutMode.DEFAULT, true);
        setRows(new ActivityRows());
    }

    @Override
    public ActivityRows getRows() {
        return (ActivityRows) super.getRows();
    }

    public Settings getSettings() {
        return m_settings;
    }

    /** Shows the rows again after rows were placed or taken out. */
    public void refreshView() {
        fireTableDataChanged();
        if (getTable() != null) {
            getTable().repaint();
        }
    }

    public void setRowGrouping(RowGrouping rowGrouping) {
        m_rowGrouping = rowGrouping;
    }

    /** Adds the columns of the ids after the columns of the table's layout. */
    protected void addColumns(IColumnType type, int... ids) {
        Layout layout = getPageLayout();
        if (layout == null) {
            return;
        }
        Columns columns = layout.toColumns();
        for (int id : ids) {
            columns.add(id);
        }
        layout.setColumns(columns);
    }

    /** Shows the table again with its settings: its columns and its rows. */
    public void applySettings() {
        fireTableStructureChanged();
        relayout();
    }

    /** The table that shows the rows, or one that scrolls nowhere while none does. */
    public RowScroller getTableView() {
        RowScroller table = getTable();
        return table != null ? table : row -> { };
    }

    // ---- orders -----------------------------------------------------------------------------

    /** Whether the table shows the order. */
    public boolean acceptsOrder(Quote quote) {
        return quote != null;
    }

    /** The row that shows the order for the contract; a null contract is the order's own. */
    protected ClientContext createOrderRow(Quote quote, MarketDataContract contract) {
        return new ValueRow(this, quote, contract != null ? contract : quote.getContract());
    }

    /** Places a row of the order at the position; the table shows it when asked to. */
    public int insertRow(int position, Quote quote, MarketDataContract contract, boolean includeInView) {
        return addRow(position, createOrderRow(quote, contract), includeInView);
    }

    /** Places the row at the position of the top-level rows and returns where it went. */
    public int addRow(int position, RowData row, boolean includeInView) {
        ClientContext context = (ClientContext) row;
        getRows().insertRow(position, context);
        onRowAdded(context);
        if (includeInView) {
            fireTableRowsInserted(position, position);
        }
        return position;
    }

    /** An order of the session was placed or changed: the table shows it if it takes it. */
    protected void handleOrder(Quote quote, MarketDataContract contract, boolean alreadySorted) {
        if (acceptsOrder(quote)) {
            insertRow(getRows().size(), quote, contract, true);
        }
    }

    /**
     * An order with the contracts of its child positions, by level; the table shows the order as
     * a single one.
     */
    protected void handleOrders(Quote quote, boolean alreadySorted, Map<Integer, Set<MarketDataContract>> initialChildPositions) {
        handleOrder(quote, null, alreadySorted);
    }

    /** The index of the row of the order's parent order; -1 when it has none or none is shown. */
    protected int findParentIndex(Quote order) {
        Quote parent = order == null ? null : order.getParentOrder();
        if (parent == null) {
            return -1;
        }
        for (int i = 0; i < getRows().size(); i++) {
            if (getRows().get(i).order() == parent) {
                return i;
            }
        }
        return -1;
    }

    /** Selects the first row of the contract and scrolls to it; false when none shows it. */
    public boolean showContract(MarketDataContract contract, boolean loadOrdersIfNeeded) {
        for (int i = 0; i < getRows().size(); i++) {
            if (getRows().get(i).contract() == contract) {
                selectRow(i);
                getTableView().scrollToRow(i);
                return true;
            }
        }
        return false;
    }

    /** Gives a row placed later the table's display settings, as a row placed with the others. */
    public final class RowTracker {

        public void track(ClientContext row) {
            onRowAdded(row);
        }
    }

    /** The state of the table's settings. */
    public final class Settings {

        /** The table takes rows once it has the layout that shows them. */
        public boolean isReady() {
            return getPageLayout() != null;
        }
    }
}
