/*
 * Base Swing table for account screens. It wraps the given AccountTableModel in an
 * ExpandableTableModel with an AccountExpansionHandler, installs the toolbar, a mouse handler and
 * an expansion listener, and sizes its columns from their contents. resizeColumns is the central
 * layout step: it computes widths from cell text length and font, enforces the ColumnSizer
 * minimum, and pins each width. It then reapplies the row tree, sets the expand column's width,
 * and sizes the table to between 2 and 12 rows inside any enclosing AccountTablesPanel. Subclasses
 * decide which rows are selectable; tooltips and filters go through the expandable model's row
 * tree to the account model.
 */
package jalrotor.base;

import feature.ui.AccountTablesPanel;

import jalrotor.def.AccountSpec;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

import jclient.AppContext;
import jclient.PostExpirationMarginRequestMgr;

import ji18n.Language;

import belvalio.IContentProvider;

import jtable.expandable.ExpandableModel;
import jtable.expandable.ExpandableTableModel;
import jtable.expandable.ExpansionHandler;

import veldaren.AutoColumnTable;
import veldaren.plaf.ColorChangeListener;

import jutils.ErrorLog;

import trader.action.TaggedActionHandler;
import trader.common.buttons.TableToolbar;
import trader.common.tag.ActionTag;

import obtator.i18n.LocaleUtil;

public abstract class AccountTable extends
        AutoColumnTable implements ColorChangeListener {
    /**
     * One renderer instance is shared by all account tables for their non-numeric columns.
     */
    private static AccountCellRenderer sharedRenderer = new AccountCellRenderer();
    /**
     * Per-column minimum widths in characters; getColumnWidth multiplies the larger of this value
     * and the longest cell text by a character width.
     */
    protected static final int[] DEFAULT_COLUMN_WIDTHS  = new int[] {0, 1, 11, 11, 11, 11, 0};
    protected ColumnSizer columnSizer;
    protected DefaultTableCellRenderer getDefaultRenderer() { return sharedRenderer;}

    public abstract boolean isRowSelectable(int row);

    public ColumnSizer getColumnSizer() {
        return columnSizer;
    }

    public void setColumnSizer(ColumnSizer columnSizer) {
        this.columnSizer = columnSizer;
    }

    public ExpandableTableModel getExpandableModel() {
        // The constructor installs an ExpandableTableModel as this table's model, and this cast
        // relies on that; getTableModel then unwraps its source model.
        return (ExpandableTableModel) getModel();
    }

    public AccountTableModel getTableModel() {
        return (AccountTableModel) getExpandableModel().getSourceModel();
    }

    public static final AppContext getSession() { return AppContext.getInstance();}
    
    public AccountTable(IContentProvider data, 
            String name, AccountTableModel tableModel, int[] defaultColumnWidths) {
        // The wrapper is named after the table with an ExpModel suffix, and it receives the
        // account model's requested keys.
        super(data, name, new ExpandableTableModel(data, name+"ExpModel", tableModel,
                createExpandable(tableModel), tableModel.getRequestedKeys()), defaultColumnWidths);
        setForeground(ColorPalette.getForeground());
        setBackground(ColorPalette.getBackground());
        // Column reordering is disabled; resizeColumns pairs each model column i with column-model
        // column i.
        getTableHeader().setReorderingAllowed(false);
        TableToolbar.install(this);
        ExpandableModel header = (ExpandableModel) getModel();
        addMouseListener(new TableMouseHandler(this, header));
        getExpandableModel().getRowTree().addListener(new ExpansionListener(this));
    }

    @Override synchronized
    public void createDefaultColumnsFromModel() {
        super.createDefaultColumnsFromModel();
        // getColumnWidth indexes the default widths, so fitting is skipped when there are none.
        if (defaultColumnWidths() == null)
            return ;
        fitColumns();
    }

    @Override
    public void updateColors() {
        setForeground(ColorPalette.getForeground());
        setBackground(ColorPalette.getBackground());
    }

    @Override
    protected JTableHeader createDefaultTableHeader() {
        return new AccountTableHeader(this, columnModel);
    }

    private static ExpansionHandler createExpandable(AccountTableModel target) {
        return new AccountExpansionHandler(target);
    }

    protected void revalidateWindow() {
        Window window = (Window) SwingUtilities.getAncestorOfClass(
                Window.class, this);
        if (window == null)
            return;
        window.invalidate();
        window.validate();
    }

    @Override
    public void refresh() {
        getExpandableModel().rebuild();
        fitColumns();
    }

    public void fitColumns() {
        resizeColumns(false);
    }

    public void resizeColumns(boolean initialResize) {
        boolean changed = false;
        // Returns early while the table has fewer columns than the model's fixed columns, for
        // example before its columns are created.
        if (getColumnCount() < getTableModel().getFixedColumnCount()) return ;
        for (int i = 0; i < getExpandableModel().getColumnCount(); i++) {
            if (i == getExpandableModel().getExpandColumn())
                continue;
            int width = getColumnWidth(i);
            // The minimum width comes from the ColumnSizer; it is 0 when no sizer is set.
            int headerWidth = (columnSizer == null) ? 0 :
                columnSizer.getMinWidth(this, i);
            width = Math.max(width, headerWidth);
            // Detect the first column whose width differs from the stored one
            if (!changed && !initialResize && columnSizer != null) {
                int w = columnSizer.getStoredWidth(this, i);
                // A stored width of 0 counts as unset. Once changed is true the check stops, and
                // onWidthsChanged fires once after all columns are set.
                changed = w != 0 && w != width;
            }
            // Each column is pinned to its computed width and cannot be resized.
            setColumnWidth(getColumnModel().getColumn(i), width);
        }
        getExpandableModel().getRowTree().applyTo(this);
        // Sets the expand column's width, which depends on the account mode.
        updateColumnVisibility();
        // Store preexisting minimum height
        int height = getMinimumSize().height;
        Dimension d = getTableHeader().getPreferredSize();
        getTableHeader().setPreferredSize(d);
        // Re-adjust the required height of the table part.
        setPreferredSize(null);
        // Ensure the row height minimum is maintained
        setMinimumSize(new Dimension(d.width, height));
        AccountTablesPanel dfv = (AccountTablesPanel) SwingUtilities.getAncestorOfClass(AccountTablesPanel.class, this);
        // The table's viewport shows between 2 and 12 rows.
        AccountTable.sizeTableToRows(this, 2, 12, dfv, 39);
        if (dfv != null) {
            dfv.revalidate();
            dfv.repaint();
        }
        if (changed) columnSizer.onWidthsChanged(this);
    }
    
    private static float getFontScale() {
        // CJK locales double the character width, and only column 1 uses this factor.
        return LocaleUtil.isCurrentCjk() ? 2f : 1f;
    }

    int getColumnWidth(int col) {
        int columnWidth = getMaxCellLength(col);
        // Example: for column 2 with a 12-point font, charWidth is 9*12/14 ≈ 7.71. With a default
        // of 11 and a longest cell of 8 characters, the width is (int)(11*7.71) = 84.
        float charWidth = col == 1 ? 9 * getFontScale() : 9;
        if (getFont() != null) 
            charWidth = charWidth * getFont().getSize() / 14;
        return (int) (Math.max(defaultColumnWidths()[col], columnWidth) * charWidth);
    }

    private int getMaxCellLength(int col) {
        // Starts at 1, so an empty or all-null column still counts as one character wide.
        int maxWidth = 1;
        for (int i = 0; i < getRowCount(); ++i) {
            Object value = getValueAt(i, col);
            String valueStr = (value == null) ? "" : value.toString();
            int valueLen = valueStr.length();
            if (valueLen > maxWidth) maxWidth = valueLen;
        }
        return maxWidth;
    }
    
    private void setColumnWidth(TableColumn column, int width) {
        // Setting the maximum to the same width and turning resizing off stops the user from
        // dragging the column.
        column.setWidth(width);
        column.setPreferredWidth(width);
        column.setMaxWidth(width);
        column.setResizable(false);
    }

    @Override
    public void release() {
        super.release();
        getExpandableModel().reset();
    }

    @Override
    public String getToolTipText(MouseEvent event) {
        // Cell-specific text from the expandable model is tried first; if there is none, the
        // account model gives the tooltip for the underlying row and column id.
        if (!AccountPanel.isToolTipEvent(event)) return null;
        int row = rowAtPoint(event.getPoint());
        if (row == -1) return null;
        int view = columnAtPoint(event.getPoint());
        if (view == -1) return null;
        // The view column is converted to a model index before the lookup.
        int column = convertColumnIndexToModel(view);
        String text = getExpandableModel().getCellToolTip(row, column);
        if (text == null) {
            int colID = getExpandableModel().getColumnId(column);
            text = getTableModel().getToolTip(getExpandableModel().getRowTree()
                    .getRow(row), colID);
        }
        return text;
    }

    public boolean matchesFilter(int row, String filter) {
        return getTableModel().matchesFilter(getExpandableModel().getRowTree()
                .getRow(row), filter);
    }

    @Override protected void refreshColumns() {
        for (int i = 0; i < getColumnCount(); i++) {
            // Each numeric column gets a new NumericCellRenderer on every refresh; the others get
            // the shared renderer.
            if (getExpandableModel().isNumericColumn(i)) {
                TableColumn column = getColumnModel().getColumn(i);
                column.setCellRenderer(new NumericCellRenderer());
                continue;
            }
            getColumnModel().getColumn(i).setCellRenderer(getDefaultRenderer());
        }
    }

    public synchronized void updateColumnVisibility() {
        int columnIndex = getExpandableModel().getExpandColumn();
        // Skips a missing expand column (negative index) or one beyond the column model.
        if (columnIndex < 0 || columnIndex >= getColumnModel().getColumnCount()) return ;
        // The expand column is 20 pixels wide only in a multi-account session whose current
        // account is not single; otherwise it collapses to 0.
        boolean visible = getSession().getAccountManager().isMultiAccount()
                && !getSession().getAccountManager().getCurrentAccount().isSingle();
        int width = (visible) ? 20 : 0;
        TableColumn selectionButtonColumn = getColumnModel().getColumn(
                columnIndex);
        selectionButtonColumn.setMaxWidth(width);
        selectionButtonColumn.setMinWidth(width);
        selectionButtonColumn.setPreferredWidth(width);
        selectionButtonColumn.setResizable(false);
    }
    
	public static void sizeTableToRows(JTable table, int minRows, int maxRows,
			AccountTablesPanel dfv, int padding) {
		// Clearing the panel's preferred size lets it recompute from the resized table.
		if (dfv != null)
			dfv.setPreferredSize(null);
		// Example: with a row height of 16 and 30 rows, the minimum height is 32 and the viewport
		// height is 16*12 = 192. With 1 row, the 16 is raised to the 32 minimum.
		int height = table.getRowHeight() * minRows;
		int maxHeight = table.getRowHeight()
				* (table.getRowCount() > maxRows ? maxRows : table.getRowCount());
		maxHeight = (maxHeight < height) ? height : maxHeight;
		table.setMinimumSize(new Dimension(table.getPreferredSize().width,
				height));
		table.setPreferredScrollableViewportSize(new Dimension(table
				.getPreferredSize().width, maxHeight));
		Dimension d = table.getTableHeader().getPreferredSize();
		// The header is made exactly one row tall.
		d.height = table.getRowHeight();
		table.getTableHeader().setPreferredSize(d);
	}

    public void showPopup(MouseEvent e) {
        popupMenu.show((Component)e.getSource(), e.getX(), e.getY());
    }
    
    public void onShowDetails() {
    	// Without server support an error dialog is shown. Otherwise the registered
    	// PostExpirationMarginRequestMgr is asked about the selected account, and its reply goes
    	// to a callback bound to this table.
    	if (!getSession().getServerInfo().supportsPostExpirationMargin()) {
    		ErrorLog.showError(AppContext.getMainFrame(),
                    Language.get("Post_Expiration_Margin_Details_not_supported"));
    		return;
    	}
    	AccountSpec account = getSession().getSelectedAccount();
        PostExpirationMarginRequestMgr retriever = (PostExpirationMarginRequestMgr)getSession().getServiceRegistry().lookup("PostExpirationMarginRequestMgr");
        retriever.request(account, new PostExpirationMarginCallback(this));
    }

    private boolean popupShown;
	/**
	 * Resolved once, when the class loads, and shared by every table.
	 */
	private final static String tickerTag = new ActionTag("Ticker_Item_10_Txt").getText();

	private final TaggedActionHandler tickerAction = new ShowTickerAction(this, tickerTag);

	private final JPopupMenu popupMenu = new AccountPopupMenu(this); 
	/**
	 * Static accessors give helper classes in this package the popup flag and the ticker action.
	 */
	static boolean isPopupShown(AccountTable self) {return self.popupShown;}
	static boolean setPopupShown(AccountTable self, boolean value) {return self.popupShown = value;}
	static TaggedActionHandler getTickerAction(AccountTable self) {return self.tickerAction;}
}
