package jclient;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.table.JTableHeader;

import jclient.popup.ContextSelectionProvider;
import jclient.popup.PopupAdapter;
import jclient.popup.TickerPopupMenu;

import jcolumn.Column;
import jcolumn.Layout;

import jtable.basic.BasicTablePanel;
import jtable.basic.CustomTableHeader;
import jtable.basic.FocusLostCellEditorRemover;
import jtable.basic.RearrangeResult;
import jtable.basic.RollCapable;
import jtable.basic.SelectionRenderer;
import jtable.jtsrow.JtsRow;
import jtable.overline.OverlineDataType;
import jtable.overline.OverlineModel;
import jtable.row.RowScrollTracker;
import jtable.row.RowScroller;

import pelbetec.selection.SelectionSource;

import trader.common.hotkey.HotkeyScope;

import veldaren.frozentable.FrozenTableLocation;

/**
 * The table of a page: it shows the page model's rows in the columns of the page layout, opens
 * the popup of the row that is right-clicked, keeps the selection when the rows are rearranged
 * and may carry a second table for the frozen columns of the layout.
 */
public class CustomTable extends BasicTablePanel<ClientContext> implements RowScroller {
    private static final long serialVersionUID = 1L;

    private final PageModel m_page;
    private final PopupAdapter m_popupAdapter;
    private final FocusLostCellEditorRemover m_editorRemover;
    private final RowScrollTracker m_scrollTracker;
    private DefaultFrozenCustomTable m_frozenColumnsTable;
    private boolean m_frozenInitialized;
    private boolean m_headerColumnConfig = true;
    private Point m_lastClickPoint;

    public CustomTable(PageModel model) {
        super(model);
        m_page = model;
        if (!isFrozenColumnsTable()) {
            model.setTable(this);
        }
        setTableHeader(createTableHeader());
        m_popupAdapter = createPopupAdapter(this);
        m_editorRemover = createFocusLostCellEditorRemover(this);
        m_scrollTracker = createRowScrollTracker(this);
        setDragEnabled(canTransfer());
        addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                m_lastClickPoint = e.getPoint();
                if (e.isPopupTrigger()) {
                    onPopupTrigger(e);
                }
            }

            @Override
            public void mouseReleased(MouseEvent e) {
                if (e.isPopupTrigger()) {
                    onPopupTrigger(e);
                }
            }

            @Override
            public void mouseClicked(MouseEvent e) {
                int row = rowAtPoint(e.getPoint());
                int column = columnAtPoint(e.getPoint());
                if (row >= 0 && column >= 0) {
                    PageModel.cellClicked(m_page, CustomTable.this, row, convertColumnIndexToModel(column), e);
                }
            }
        });
    }

    /** The page whose rows this table shows. */
    public PageModel page() {
        return m_page;
    }

    /** The font type of the closest enclosing component that owns one; the global type when none does. */
    public feature.font.FontType getFontType() {
        return feature.font.FontType.getFontType(getParent(), feature.font.FontType.GLOBAL);
    }

    /** The application that the page belongs to. */
    public AppContext control() {
        return AppContext.getInstance();
    }

    /** The model that holds the layout and the rows of this table. */
    public PageModel layoutModel() {
        return m_page;
    }

    /** The table that holds the scrolling columns; a frozen columns table returns its main table. */
    public CustomTable mainTable() {
        return this;
    }

    public boolean isFrozenColumnsTable() {
        return false;
    }

    /** The table of the frozen columns, created on first use; null when this table has none. */
    public DefaultFrozenCustomTable frozenColumnsTable() {
        if (!m_frozenInitialized && !isFrozenColumnsTable()) {
            m_frozenInitialized = true;
            initializeFrozenColumnsTable();
        }
        return m_frozenColumnsTable;
    }

    protected void initializeFrozenColumnsTable() {
        m_frozenColumnsTable = createFrozenColumnsTable(m_page);
        if (m_frozenColumnsTable != null) {
            m_frozenColumnsTable.setSelectionModel(getSelectionModel());
        }
    }

    protected DefaultFrozenCustomTable createFrozenColumnsTable(PageModel model) {
        return new DefaultFrozenCustomTable(this, model);
    }

    /** The side where the frozen columns stay: the layout's, or the left. */
    public FrozenTableLocation frozenTableLocation() {
        Object location = columnLayout() == null ? null : columnLayout().getLocation();
        return location instanceof FrozenTableLocation ? (FrozenTableLocation) location : FrozenTableLocation.LEFT;
    }

    /** The layout whose columns this table shows. */
    public Layout columnLayout() {
        return m_page.getLayout();
    }

    /** Shows the columns of the given layout. */
    public void columnLayout(Layout layout) {
        if (layout != null) {
            setColumnModel(layout.createColumnModel(this));
        }
        repaint();
    }

    /** Rebuilds the columns from the page layout. */
    public void layoutChanged() {
        columnLayout(columnLayout());
    }

    /** The layout column shown at the view column and row, or null. */
    public Column getColumn(int column, int row) {
        if (column < 0 || column >= getColumnCount()) {
            return null;
        }
        return m_page.getColumn(convertColumnIndexToModel(column), row);
    }

    /** Where the mouse was last pressed on this table, or null. */
    public Point getLastClickPoint() {
        return m_lastClickPoint;
    }

    public void refresh() {
        revalidate();
        repaint();
    }

    public boolean supportHeaderColumnConfig() {
        return m_headerColumnConfig;
    }

    public void supportHeaderColumnConfig(boolean support) {
        m_headerColumnConfig = support;
    }

    /** Whether rows may be dragged out of this table. */
    public boolean canTransfer() {
        return true;
    }

    public boolean scrollToSelectionAfterSorting() {
        return true;
    }

    /** Selects again the rows that were selected before the rows moved. */
    public void rearrangeRows(RearrangeResult rearrangeResult) {
        int[] selected = getSelectedRows();
        if (selected.length == 0) {
            return;
        }
        m_scrollTracker.remember(rowAtPoint(getVisibleRect().getLocation()));
        java.util.Set<Integer> old = new java.util.HashSet<Integer>();
        for (int row : selected) {
            old.add(row);
        }
        clearSelection();
        int first = -1;
        for (int row = 0; row < rearrangeResult.size(); row++) {
            if (old.contains(rearrangeResult.oldIndexOf(row))) {
                addRowSelectionInterval(row, row);
                first = first < 0 ? row : first;
            }
        }
        if (first >= 0 && scrollToSelectionAfterSorting()) {
            scrollToRow(first);
        } else {
            m_scrollTracker.restore();
        }
    }

    /** Scrolls to the row of this table's page; a row that the page does not hold is ignored. */
    public void scrollToContext(ClientContext row) {
        int index = row == null ? -1 : page().indexOf(row);
        if (index >= 0) {
            scrollToRow(convertRowIndexToView(index));
        }
    }

    @Override
    public void scrollToRow(int row) {
        if (row >= 0 && row < getRowCount()) {
            scrollRectToVisible(getCellRect(row, 0, true));
        }
    }

    /** Sizes the viewport to show the given number of rows. */
    public void setVisibleRowCount(int rows) {
        Dimension size = getPreferredScrollableViewportSize();
        setPreferredScrollableViewportSize(new Dimension(size.width, rows * getRowHeight()));
    }

    /** The scroll pane around this table, or null. */
    public JScrollPane getScrollPane() {
        return (JScrollPane) SwingUtilities.getAncestorOfClass(JScrollPane.class, this);
    }

    /** The renderer of the selection; null paints the selection the standard way. */
    public SelectionRenderer getSelectionRenderer() {
        return null;
    }

    /** The overline model for the given data type; null when this table shows no overline. */
    public OverlineModel<JtsRow> createOverlineModel(OverlineDataType overlineDataType) {
        return null;
    }

    protected CustomTableHeader createTableHeader() {
        return new CustomTableHeader(getColumnModel());
    }

    /** The menu that a right click on the header of the column opens; none by default. */
    public JPopupMenu createHeaderMenu(Column column) {
        return null;
    }

    /** The rows show the ticker popup of the page's context, made when it is first shown. */
    protected PopupAdapter createPopupAdapter(final CustomTable table) {
        return new PopupAdapter(table, () -> TickerPopupMenu.create(new ContextSelectionProvider(page().getHotkeyContext(), table),
            SelectionSource.DEFAULT, HotkeyScope.DEFAULT, page().getHotkeyContext()));
    }

    protected FocusLostCellEditorRemover createFocusLostCellEditorRemover(RollCapable table) {
        return new FocusLostCellEditorRemover(table);
    }

    protected RowScrollTracker createRowScrollTracker(RowScroller scroller) {
        return new RowScrollTracker(scroller);
    }

    /** Opens the popup of the row under the mouse. */
    protected void onPopupTrigger(MouseEvent event) {
        int row = rowAtPoint(event.getPoint());
        if (row >= 0) {
            handleRightClick(row, event.getPoint());
        }
    }

    /** Selects the row and shows its popup. */
    protected void handleRightClick(int row, Point point) {
        if (!isRowSelected(row)) {
            setRowSelectionInterval(row, row);
        }
        if (m_popupAdapter != null) {
            m_popupAdapter.show(row, point);
        }
    }

    /** Shows the popup of the first row of the contract at the point. */
    public void showTickerPopup(MarketDataContract contract, Point point) {
        for (int i = 0; i < m_page.getRowCount(); i++) {
            ClientContext row = m_page.getRow(i);
            if (row != null && row.getContract() == contract) {
                handleRightClick(convertRowIndexToView(i), point);
                return;
            }
        }
    }

    /** The header of the table, as the kind of header that the caller adds its listeners to. */
    public <T extends JTableHeader> T getTableHeader(Class<T> kind) {
        return kind.cast(getTableHeader());
    }

    @Override
    public void destroy() {
        super.destroy();
        if (m_editorRemover != null) {
            m_editorRemover.dispose();
        }
        if (m_frozenColumnsTable != null) {
            m_frozenColumnsTable.destroy();
        }
        if (!isFrozenColumnsTable()) {
            m_page.setTable(null);
        }
    }
}
