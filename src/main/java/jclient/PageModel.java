package jclient;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

import jclient.page.PageSpec;
import jclient.page.PageType;

import belvalio.ShowOrderType;

import jcolumn.Column;
import jcolumn.Layout;
import jtable.basic.BasicTablePanel;
import jtable.basic.RollCapable;
import jtable.basic.RowList;
import jtable.layout.LayoutMode;
import jtable.jtsrow.TableRow;
import jtable.layout.TableLayoutMode;
import jtable.row.RowModel;
import trader.common.layoutrule.LayoutRule;
import veldaren.wintab.TabPanel;
import jcolumn.ColumnWidths;

/**
 * The model of a page of rows: a row model with a layout, the component that shows it and the
 * page's own state (preferred, embedded, standalone, exporting, hidden, inactive).
 */
public abstract class PageModel extends RowModel implements PageSpec, TablePage {
    private static int s_nextContextId;

    private final Layout m_layout;
    private final TableLayoutMode m_tableLayoutMode;
    private final int m_contextId;
    private volatile LayoutMode m_layoutMode;
    private volatile LayoutRule m_layoutRule;
    private volatile Component m_component;
    private volatile CustomTable m_table;
    private final SortModel m_sortModel = new SortModel();
    private volatile PageType m_pageType = PageType.DEFAULT;
    private final PageOptions m_options = new PageOptions();
    private volatile String m_accountName;
    private volatile int m_selectedRow = -1;
    private volatile boolean m_preferred;
    private volatile boolean m_embedded;
    private volatile boolean m_standalone = true;
    private volatile boolean m_exporting;
    private volatile boolean m_hidden;
    private volatile boolean m_inactive;
    private volatile boolean m_autoResize;
    private volatile ShowOrderType m_showOrderType;
    private volatile jclient.page.TooltipIds m_tooltipColumn;
    private volatile String m_fxPair;

    protected PageModel(Layout layout, TableLayoutMode tableLayoutMode, boolean active) {
        super(active);
        m_layout = layout;
        m_tableLayoutMode = tableLayoutMode;
        synchronized (PageModel.class) {
            m_contextId = ++s_nextContextId;
        }
    }

    /** The index after the section that starts at the index: the next row that is no child. */
    public static int findSectionEnd(RowList<ClientContext> rows, int index) {
        int i = Math.max(index, 0);
        while (i < rows.size() && rows.get(i) != null && !rows.get(i).isTopLevel()) {
            i++;
        }
        return i;
    }

    public Layout getPageLayout() {
        return m_layout;
    }

    public int getContextId() {
        return m_contextId;
    }

    /** The page holds its own data: refreshing it recalculates its rows. */
    public PageContentModel getModel() {
        return this::refreshAllRows;
    }

    /** The id of the page: its context id. */
    public int getId() {
        return m_contextId;
    }

    /** The page is its own table model. */
    public TablePage getTableModel() {
        return this;
    }

    /** Recalculates the rows of the page, so that they drop values that are gone. */
    public void refresh() {
        refreshAllRows();
    }

    /** Hears each change of the rows of the page. */
    public void addListener(javax.swing.event.TableModelListener listener) {
        addTableModelListener(listener);
    }

    public void removeListener(javax.swing.event.TableModelListener listener) {
        removeTableModelListener(listener);
    }

    /** Tells the views that all rows may have changed. */
    public void fireChanged() {
        fireTableDataChanged();
    }

    /** Copies the selected rows of a table of the page. */
    public PageNotifier getCopyHandler() {
        return AppContext.getInstance().getPageNotifier();
    }

    /** Gives the page a layout rule; the rule it had before stops following it. */
    public void setLayoutRule(LayoutRule rule) {
        LayoutRule old = m_layoutRule;
        m_layoutRule = rule;
        if (old != null && old != rule) {
            old.release();
        }
    }

    public RowList<ClientContext> rows() {
        return getRows();
    }

    @Override
    public int getSelectedRowIndex() {
        return m_selectedRow;
    }

    /** Selects the row in the page's table. */
    public void selectRow(int index) {
        m_selectedRow = index;
        CustomTable table = m_table;
        if (table != null && index >= 0 && index < table.getRowCount()) {
            table.setRowSelectionInterval(index, index);
        }
    }

    public PageOptions pageOptions() {
        return m_options;
    }

    /** As pageOptions. */
    public PageOptions getOptions() {
        return m_options;
    }

    /** The kind of the page. */
    public PageType pageType() {
        return m_pageType;
    }

    /** The tab panel that shows the page, or null while it is not shown in one. */
    public TabPanel getPage() {
        return (TabPanel) SwingUtilities.getAncestorOfClass(TabPanel.class, m_component);
    }

    public void setPageType(PageType type) {
        m_pageType = type;
    }

    /** The order of the rows. */
    public SortModel getSortModel() {
        return m_sortModel;
    }

    /** The order of the rows, as {@link #getSortModel()} gives it. */
    public SortModel getSorter() {
        return getSortModel();
    }

    /** The index as an index into the rows: -1 when it lies outside them, as -1 for no selection does. */
    public static int toRowIndex(RowList<?> rows, int index) {
        return rows != null && index >= 0 && index < rows.size() ? index : -1;
    }

    /** Whether the page holds any row. */
    public boolean hasRows() {
        return !getRows().isEmpty();
    }

    /** The index of the row among the page's rows; -1 when the page does not hold it. */
    public int indexOf(Object row) {
        return getRows().indexOf(row);
    }

    /** Fixed rows stay in place when the page is sorted; none are fixed unless a page says so. */
    public boolean isFixedRow(RowData row) {
        return false;
    }

    /** The column of the page's layout at the model column; pages whose rows differ override this. */
    @Override
    public Column getRowColumn(int col, int row, ClientContext clientContext) {
        return m_layout == null ? null : m_layout.getColumn(col, row);
    }

    public Column getColumnAt(int col, int row) {
        return getColumn(col, row);
    }

    public RowData getRowAt(int row, int col) {
        return getCellRow(row, col);
    }

    /** Appends the row at the end of the page. */
    public int addRow(TableRow row) {
        return addRow((Object) row);
    }

    /** Told of each row that the page takes, after the row model has set it up. */
    public void onRowAdded(RowData row) {
    }

    @Override
    public void onRowAdded(ClientContext addedRow) {
        super.onRowAdded(addedRow);
        onRowAdded((RowData) addedRow);
    }

    /** Told of a click on a cell of the page's table; pages whose cells act on clicks override this. */
    protected void onCellClicked(BasicTablePanel table, int row, int col, MouseEvent event) {
    }

    static void cellClicked(PageModel page, BasicTablePanel table, int row, int col, MouseEvent event) {
        page.onCellClicked(table, row, col, event);
    }

    public Layout getColumnLayout() {
        return m_layout;
    }

    /** The columns of the page, in the page's layout. */
    public Layout columnModel() {
        return getLayout();
    }

    /** The state of the page for an export: the page itself, active while it is shown. */
    public PageModel exportState() {
        return this;
    }

    @Override
    public Layout getLayout() {
        return m_layout;
    }

    /** The hotkeys that act on the page: those of trading pages when the page takes orders. */
    public pelbetec.selection.Context getHotkeyContext() {
        return supportsOrders() ? pelbetec.selection.Context.TRADING_PAGE : pelbetec.selection.Context.NON_TRADING_PAGE;
    }

    /** The columns at the left that stay in place while the others scroll. */
    public int getFrozenColumnCount() {
        return m_layout == null ? 0 : m_layout.getFrozenColumnCount();
    }

    /** The settings of the page. */
    public PageSettings getPageSettings() {
        return new PageSettings(isQuoteMatrix());
    }

    /** Whether the page is a quote matrix; the quote matrix's page model says so. */
    protected boolean isQuoteMatrix() {
        return false;
    }

    /** Whether the page shows the orders of its rows: pages that take orders do. */
    public boolean showsOrders() {
        return supportsOrders();
    }

    public boolean allowsOrderEntry() {
        return supportsOrders();
    }

    /** Rows may be dragged out of the page unless a page says otherwise. */
    public boolean allowsDragging() {
        return true;
    }

    /** The page's rows may be filtered unless a page says otherwise. */
    public boolean allowsRowFilter() {
        return true;
    }

    /** Where the page shows orders that change state. */
    public void setShowOrderType(ShowOrderType type) {
        m_showOrderType = type;
    }

    // ---- the component ----------------------------------------------------------------------

    /** Makes the table that shows this page. */
    public CustomTable createTable() {
        CustomTable table = new CustomTable(this);
        setTable(table);
        return table;
    }

    /** The table panel that shows this page, or null while none does. */
    public BasicTablePanel getTablePanel() {
        return m_table;
    }

    public void setComponent(Component component) {
        m_component = component;
    }

    public Component getFocusComponent() {
        return m_component != null ? m_component : m_table;
    }

    /** The table that shows this page, or null while none does. */
    public CustomTable getTable() {
        return m_table;
    }

    /** The table that scrolls the page's rows, or null while none shows it. */
    public RollCapable getRollCapable() {
        return m_table;
    }

    protected void setTable(CustomTable table) {
        m_table = table;
    }

    public Window getWindow() {
        Component component = getFocusComponent();
        return component == null ? null : SwingUtilities.getWindowAncestor(component);
    }

    /** Lays the page's component out again. */
    public void relayout() {
        Component component = getFocusComponent();
        if (component != null) {
            component.invalidate();
            component.validate();
            component.repaint();
        }
    }

    // ---- page state -------------------------------------------------------------------------

    public void setTooltipColumn(jclient.page.TooltipIds columns) {
        m_tooltipColumn = columns;
    }

    /** As {@link #setTooltipColumn}. */
    public void setTooltipColumns(jclient.page.TooltipIds columns) {
        setTooltipColumn(columns);
    }

    /** The currency pair that the page's exchange currency action converts with. */
    public String getFxPair() {
        return m_fxPair;
    }

    public void setFxPair(String fxPair) {
        m_fxPair = fxPair;
    }

    public String getAccountName() {
        return m_accountName;
    }

    public void setPreferred(boolean preferred) {
        m_preferred = preferred;
    }

    public boolean isEmbedded() {
        return m_embedded;
    }

    public void setStandalone(boolean standalone) {
        m_standalone = standalone;
        m_embedded = !standalone;
    }

    public void setLayoutMode(LayoutMode mode) {
        m_layoutMode = mode;
    }

    public void setAutoResize(boolean autoResize) {
        m_autoResize = autoResize;
    }

    public void setExporting(boolean exporting) {
        m_exporting = exporting;
    }

    /** Export is offered while no export of the page is running. */
    public boolean isExportEnabled() {
        return !m_exporting;
    }

    public boolean isHidden() {
        return m_hidden;
    }

    public void setHidden(boolean hidden) {
        m_hidden = hidden;
    }

    public boolean isInactive() {
        return m_inactive;
    }

    public void setInactive(boolean inactive) {
        m_inactive = inactive;
    }

    /** Pages in trading mode take orders. */
    public boolean supportsOrders() {
        return AppContext.getInstance().getMode().allowsTradingAction();
    }

    /** The widths of the columns of the page's layout. */
    public ColumnWidths getColumnWidths() {
        return m_layout.getColumnWidths();
    }
}
