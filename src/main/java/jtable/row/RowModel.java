/*
 * Serves as the base Swing table model whose rows are client contexts, and leaves the per-cell
 * column lookup to subclasses through getRowColumn. Rows are read by index through getRow, and
 * most bulk helpers walk indexes from 0 to getRowCount() and skip null rows. Sums and rule matches
 * instead read the flattened rows when the store is a TreeRows. An active flag, mirrored into the
 * optional display configurator, decides whether visible-range changes reach the visibility
 * handler, and turning it on queues a table validation. The constructor registers UI-config and
 * settings listeners with the shared AppContext, and destroy unregisters them and disposes the
 * tracker, layout rule, cell cache, task queue and selection state.
 */
package jtable.row;

import feature.evrule.EventRuleSet;
import feature.font.FontType;
import feature.selector.TristateCheckBox;

import java.awt.Component;
import java.awt.Font;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.event.ChangeListener;

import jalrotor.def.AccountSpec;

import jclient.AppContext;
import jclient.ClientContext;
import jclient.Contract;
import jclient.Destroyable;
import jclient.Quote;
import jclient.RecordRow;
import jclient.RowAction;
import jclient.RowData;
import jclient.RowSet;
import jclient.record.DataRecord;

import jcolumn.Column;
import jcolumn.Columns;
import jcolumn.DifferentialColumn;
import jcolumn.Layout;
import jcolumn.TickerColumn;

import jtable.active.IVisibilityTrackingTableModel;
import jtable.active.VisibilityTrackingTableModel;
import jtable.basic.CellDecoration;
import jtable.basic.ColorAdjustable;
import jtable.basic.RowList;
import jtable.expandable.MarkerCellRenderer;
import jtable.jtsrow.RowTableModel;
import jtable.row.TableRow;
import jtable.layout.LayoutProvider;
import jtable.layout.RowConsumer;
import jtable.layout.RowFilter;
import jtable.layout.RowValueProvider;

import veldaren.wintab.grid.WintabViewMode;

import jutils.ErrorLog;
import jutils.thread.BoundedQueue;

import trader.common.ContractList;
import trader.common.data.table.ContractPredicate;
import trader.common.data.table.RowKeyPredicate;
import trader.common.data.table.RowPredicate;
import trader.common.data.table.RowProcessor;
import trader.common.layoutrule.LayoutRule;
import trader.common.layoutrule.LayoutRuleItem;

/**
 * Base table model whose rows are {@link ClientContext} instances.
 */
public abstract class RowModel extends RowTableModel implements ColorAdjustable, LayoutProvider, VisibilityTrackingTableModel, Destroyable {

    public static final boolean DEFAULT_FLAG = true;
    /** Guard read by the display configurator; it stays false. */
    static boolean disabledFlag;
    /**
     * Starts as the constructor argument, which is false for the no-argument constructor, and
     * changes only through setActive.
     */
    private boolean active;
    private Font baseFont;
    /**
     * Null means no size override; setBaseFont and setDerivedFontSize keep it in step with
     * baseFont.
     */
    private Font derivedFont = null;
    private LayoutRule layoutRule;
    private final ChangeListener changeListener;
    /**
     * Created only by initTracker, so it is null before that call and after destroy; every use
     * checks for null.
     */
    private DisplayConfigurator tracker;
    /**
     * Built during field initialization through the overridable createCellCache, so a subclass
     * override runs before any subclass field has been set.
     */
    private final PositionPricer cellCache = createCellCache();
    /**
     * Holds tasks from submit in a queue bounded at 100 and hands them to a DirectExecutor bound
     * to this model; destroy tears it down.
     */
    private final BoundedQueue<Runnable> taskQueue = new BoundedQueue<>(100, new DirectExecutor(this));
    private WintabViewMode viewMode;
    private int rowOffset;
    /**
     * The last table passed to updateVisibleRows; null before the first call and again after
     * destroy.
     */
    private JTable table;
    private final VisibilityHandler visibilityHandler = new VisibilityHandler(this);
    private long timestamp;
    /**
     * Set together with rowOffset by setRecord, which also pushes both to every RecordRow.
     */
    private DataRecord record;
    /**
     * Index of the row last handed to prepareRenderer.
     */
    private int currentRow;
    /**
     * Per-row tristate selection; each row is reset to NOT_SELECTED as it is added or removed.
     */
    private TreeRowSelection state = TreeRowSelection.DEFAULT;
    private final PropertyChangeListener propertyListener = new SettingsChangeListener(this);

    public boolean isActive() {
        return active;
    }

    public Font getBaseFont() {
        return baseFont;
    }

    public Font getDerivedFont() {
        return derivedFont;
    }

    public PositionPricer getCellCache() {
        return cellCache;
    }

    public AccountSpec getAccount() {
        // Null here, so accountSelection wraps a null account unless a subclass overrides this.
        return null;
    }

    /** The account that the rows are figured for: the model's own account, if it has one. */
    public AccountSelection accountSelection() {
        return new AccountSelection(getAccount());
    }

    /** Whether the rows follow account changes: see {@link AccountSelection#isEnabled()}. */
    public AccountSelection getAccountState() {
        return accountSelection();
    }

    public int getCurrentRow() {
        return currentRow;
    }

    public VisibilityHandler getVisibilityHandler() {
        return visibilityHandler;
    }

    public boolean isFlagEnabled() {
        return false;
    }

    public DisplayConfigurator getTracker() {
        return tracker;
    }

    public LayoutRule getLayoutRule() {
        return layoutRule;
    }

    public LayoutRule layoutRule() {
        return layoutRule;
    }

    @Override
    public IVisibilityTrackingTableModel.VisibilityTrackingMode getTrackingMode() {
        // Because this returns ROW_SUBSCRIPTION, updateVisibleRows feeds the visibility handler
        // while the model is active, and always records the visible range, unless a subclass
        // returns another mode.
        return IVisibilityTrackingTableModel.VisibilityTrackingMode.ROW_SUBSCRIPTION;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean shouldRefresh() {
        return true;
    }

    public DataRecord getRecord() {
        return record;
    }

    public int getRowOffset() {
        return rowOffset;
    }

    @Override
    public RowList<ClientContext> getRowList() {
        return super.getRowList();
    }

    public WintabViewMode getViewMode() {
        return viewMode;
    }

    public TreeRowSelection getState() {
        return state;
    }

    public boolean isEnabledByDefault() {
        return true;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setViewMode(WintabViewMode mode) {
        viewMode = mode;
    }

    public void setState(TreeRowSelection newState) {
        state = newState;
    }

    public static AppContext getEngine() {
        return AppContext.getInstance();
    }

    @Override
    public Layout getCurrentLayout() {
        return getLayout();
    }

    public RowModel() {
        // The model starts inactive.
        this(false);
    }

    @Deprecated
    public RowModel(boolean active) {
        super(null);
        this.active = active;
        // These listeners stay attached to the shared AppContext until destroy removes them.
        changeListener = new UiConfigChangeListener(this);
        getEngine().getUiConfig().getChangeNotifier().addChangeListener(changeListener);
        getEngine().getSettingsSupport().addPropertyChangeListener(propertyListener);
    }

    protected CellDecoration getDefaultRenderer(JTable table, int column, int row) {
        return CellDecoration.NONE;
    }

    public void submit(Runnable runnable) {
        taskQueue.add(runnable);
    }

    protected PositionPricer createCellCache() {
        return new PositionPricer(this);
    }

    /**
     * Tells whether the current layout has a column with any of the given ids.
     */
    public final boolean hasAnyFlag(int... flagsTypes) {
        // Needs a current layout, because getLayoutColumns returns null without one. Ids are
        // checked in argument order and the first hit returns; no ids gives false. Example: ids 5
        // and 9 against layout columns 3 and 9 return true on the second id.
        Columns columns = getLayoutColumns();
        for (int type : flagsTypes) {
            for (Column column : columns) {
                if (column.getId() == type) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public Columns getLayoutColumns() {
        Layout layout = getCurrentLayout();
        // With no layout the result is null, not an empty Columns.
        if (layout == null) {
            return null;
        }
        return layout.getColumns();
    }

    public void setBaseFont(Font baseFont) {
        this.baseFont = baseFont;
        // Without a derived font only the base is stored. Otherwise the derived font is rebuilt
        // from the new base and keeps its own size. Example: derived size 14 and a new bold 12
        // base give a bold 14 derived font.
        if (derivedFont == null) {
            return;
        }
        derivedFont = this.baseFont.deriveFont(this.baseFont.getStyle(), derivedFont.getSize());
    }

    protected void initTracker() {
        // The tracker starts enabled exactly when the model is active; later changes arrive
        // through setActive.
        tracker = new DisplayConfigurator(this);
        tracker.setEnabled(active);
    }

    public void initLayoutRule() {
        LayoutRule rule;
        // The rule is created only once; a later call keeps the existing rule.
        if (layoutRule != null) {
            rule = layoutRule;
        } else {
            rule = LayoutRule.create(this);
        }
        layoutRule = rule;
    }

    public void releaseLayoutRule() {
        if (layoutRule == null) {
            return;
        }
        // The rule is released but the field keeps it, so refreshLayoutRule still reaches it; only
        // destroy disposes the rule and clears the field.
        layoutRule.release();
    }

    public List<LayoutRuleItem> layoutRowsFor(ClientContext row) {
        // Null here: the base model supplies no layout rows.
        return null;
    }

    public void refreshLayoutRule() {
        if (layoutRule == null) {
            return;
        }
        layoutRule.refresh();
    }

    protected void onUiConfigChanged() {
        // A UI config change repaints every row without recalculating it.
        fireTableDataChanged();
    }

    /** Applies the action to every row. */
    public void apply(RowAction action) {
        forEachRow(action);
    }

    /** The store of the rows, a {@link TreeRows} when the rows form a tree. */
    public RowList<ClientContext> getRowCollection() {
        return getRowList();
    }

    /** The rows as a tree: a {@link RowTreeModel} when the rows form one. */
    public RowList<ClientContext> treeModel() {
        return getRowList();
    }

    public void forEachRow(RowAction action) {
        // The count is read once, so rows the action adds are not visited; null rows are skipped.
        int rowCount = getRowCount();
        for (int i = 0; i < rowCount; i++) {
            ClientContext row = getRow(i);
            if (row != null) {
                action.apply(row);
            }
        }
    }

    public void setRecord(DataRecord record, int rowOffset) {
        this.record = record;
        this.rowOffset = rowOffset;
        // Rows that are not RecordRow get nothing, but the model keeps the record for
        // refreshRecord.
        for (TableRow row : getRowList()) {
            if (row instanceof RecordRow) {
                ((RecordRow) row).setRecord(record, rowOffset);
            }
        }
    }

    public void refreshRecord() {
        // Does nothing until setRecord has given a record; rows then receive the stored record
        // without the offset.
        if (record == null) {
            return;
        }
        for (TableRow row : getRowList()) {
            if (row instanceof RecordRow) {
                ((RecordRow) row).updateRecord(record);
            }
        }
    }

    private void onPropertyChanged(PropertyChangeEvent evt) {
        // A change of volatility units only needs a repaint; any other setting recalculates the rows
        if (!"Volatility Units".equals(evt.getPropertyName())) {
            refreshAllRows();
            return;
        }
        fireTableDataChanged();
    }

    public void refreshAllRows() {
        // The count is re-read on each pass, and only non-null rows recalculate.
        for (int i = 0; i < getRowCount(); i++) {
            ClientContext context = getRow(i);
            if (context != null) {
                context.recalculate();
            }
        }
    }

    public final ClientContext getRow(int index) {
        // The cast means the superclass store must hold only ClientContext rows, or a
        // ClassCastException follows.
        return (ClientContext) super.getCellRow(index, -1);
    }

    @Override
    public ClientContext getCellRow(int rowIndex, int columnIndex) {
        return (ClientContext) super.getCellRow(rowIndex, columnIndex);
    }

    public ClientContext rowAt(int index) {
        return getRow(index);
    }

    /** The row shown in the cell. */
    public ClientContext contextAt(int rowIndex, int columnIndex) {
        return getCellRow(rowIndex, columnIndex);
    }

    public ClientContext getCell(int rowIndex, int columnIndex) {
        return getCellRow(rowIndex, columnIndex);
    }

    public ClientContext getRowContext(int rowIndex, int columnIndex) {
        return getCellRow(rowIndex, columnIndex);
    }

    public final ClientContext[] getRows(int[] selectedRowIndexes) {
        // A null selection yields an empty array. Otherwise the result lines up index for index
        // with the input, and entries may be null.
        if (selectedRowIndexes == null) {
            return new ClientContext[0];
        }
        ClientContext[] rows = new ClientContext[selectedRowIndexes.length];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = getRow(selectedRowIndexes[i]);
        }
        return rows;
    }

    public void addRowsTo(RowSet rows) {
        // Uses toList on the store, not the flattened tree rows that currentRows reads.
        rows.addAll(getRowList().toList());
    }

    public void addContractsTo(ContractList contracts) {
        int len = getRowCount();
        for (int i = 0; i < len; i++) {
            ClientContext context = getRow(i);
            // Null rows add no contract.
            if (context != null) {
                contracts.add(context.getContract());
            }
        }
    }

    public void visitRows(RowProcessor processor) {
        int rowCount = getRowCount();
        for (int i = 0; i < rowCount; i++) {
            ClientContext row = getRow(i);
            if (row != null) {
                processor.process(row);
            }
        }
    }

    public <T> T[] toFilteredArray(RowPredicate filter, T[] emptyArr) {
        List<ClientContext> list = new ArrayList<>();
        int rowCount = getRowCount();
        // Unlike forEachRow, this passes null rows to the filter too. The array comes from
        // List.toArray, so emptyArr is filled in place only when it is long enough.
        for (int i = 0; i < rowCount; i++) {
            ClientContext row = getRow(i);
            if (filter.test(row)) {
                list.add(row);
            }
        }
        return list.toArray(emptyArr);
    }

    public boolean containsContract(Contract contract) {
        // True once a non-null row satisfies the predicate; a match on a null row counts as
        // absent.
        return findRow(new ContractPredicate(contract)) != null;
    }

    public boolean containsRowKey(int rowKey) {
        return findRow(new RowKeyPredicate(rowKey)) != null;
    }

    /** The index of the row, matched by identity, or -1 when the model does not hold it. */
    public int indexOf(RowData row) {
        // Compares by reference, so an equal but distinct row gives -1.
        for (int i = 0; i < getRowCount(); i++) {
            if (getRow(i) == row) {
                return i;
            }
        }
        return -1;
    }

    public int indexOfQuote(Quote q) {
        for (int i = 0; i < getRowCount(); i++) {
            ClientContext row = getRow(i);
            // Quotes are compared by reference too, and the first matching index wins.
            if (row != null && q == row.getQuote()) {
                return i;
            }
        }
        return -1;
    }

    public int indexOfTicker(String ticker) {
        for (int i = 0; i < getRowCount(); i++) {
            ClientContext row = getRow(i);
            // Rows without a quote are skipped, and a ticker that fails ErrorLog.isNotEmpty never
            // matches; otherwise the compare ignores case.
            if (row == null || row.getQuote() == null) {
                continue;
            }
            String thisTicker = row.getQuote().getInstrument().getTicker();
            if (ErrorLog.isNotEmpty(thisTicker) && ErrorLog.equalsIgnoreCase(thisTicker, ticker)) {
                return i;
            }
        }
        return -1;
    }

    public ClientContext findRow(RowPredicate predicate) {
        ClientContext ret = null;
        int rowCount = getRowCount();
        // The first match in index order wins, null rows reach the predicate, and the result is
        // null when nothing matches.
        for (int i = 0; i < rowCount; i++) {
            ClientContext row = getRow(i);
            if (predicate.test(row)) {
                ret = row;
                break;
            }
        }
        return ret;
    }

    public void handleMatchingRows(RowConsumer consumer, RowFilter filter) {
        for (int i = 0; i < getRowCount(); i++) {
            ClientContext row = getRow(i);
            // Null rows are skipped before the filter sees them.
            if (row != null && filter.accepts(row)) {
                consumer.handle(row);
            }
        }
    }

    public double sumValues(RowValueProvider vp, RowFilter filter) {
        double sum = 0.0d;
        // Tree stores are summed over their flattened rows. Example: accepted values 2.5,
        // Double.MAX_VALUE and 1.0 sum to 3.5; with no accepted rows the sum is 0.0.
        List<ClientContext> rows = currentRows();
        for (int i = 0; i < rows.size(); i++) {
            ClientContext row = rows.get(i);
            if (row != null && filter.accepts(row)) {
                double value = vp.valueOf(row);
                // Double.MAX_VALUE marks a missing value
                if (value != Double.MAX_VALUE) {
                    sum += value;
                }
            }
        }
        return sum;
    }

    public boolean anyRowMatches(RowFilter filter) {
        List<ClientContext> rows = currentRows();
        // The active event rules are fetched once per call. A null filter skips every row and
        // gives false. Otherwise the first accepted row whose contract and ticker match the rules
        // gives true.
        EventRuleSet rule = getEngine().getEventRules().getActiveRules();
        for (int i = 0; i < rows.size(); i++) {
            ClientContext row = rows.get(i);
            if (row == null || filter == null || !filter.accepts(row)) {
                continue;
            }
            if (rule.matches(row.getContract(), TickerColumn.tickerOf((Object) row))) {
                return true;
            }
        }
        return false;
    }

    private List<ClientContext> currentRows() {
        // A TreeRows store is read through its flat rows; any other store is read through toList.
        if (getRowList() instanceof TreeRows) {
            return ((TreeRows) getRowList()).getFlatRows();
        }
        return getRowList().toList();
    }

    public final void setActive(boolean active) {
        // The transition is captured before the field changes. The tracker hears the new state
        // even when nothing changed, but validation is queued only on a change from false to true,
        // so calling setActive(true) twice queues it once.
        boolean changed = this.active != active;
        this.active = active;
        if (tracker != null) {
            tracker.setEnabledAndRefresh(this.active);
        }
        if (active && changed) {
            ErrorLog.invokeLater(new ActiveTableValidator(this));
        }
    }

    public void deactivateRows() {
        // Rows get onActivated first, then the tracker is shown, and last setActive(true) updates
        // the tracker and, on a change, queues validation.
        for (int i = 0; i < getRowCount(); i++) {
            ClientContext row = getRow(i);
            if (row == null) {
                row = getCellRow(i, -1);
            }
            if (row != null) {
                row.onActivated();
            }
        }
        if (tracker != null) {
            tracker.show();
        }
        setActive(true);
    }

    public void clearRowState() {
        // Runs in the reverse order of deactivateRows: the tracker is hidden, each row gets
        // onDeactivated, and then the model is switched off.
        if (tracker != null) {
            tracker.hide();
        }
        for (int i = 0; i < getRowCount(); i++) {
            ClientContext row = getRow(i);
            if (row == null) {
                row = getCellRow(i, -1);
            }
            if (row != null) {
                row.onDeactivated();
            }
        }
        setActive(false);
    }

    public void updateActiveState(boolean active) {
        // Acts only on a real transition; a request that matches the current state does nothing.
        if (active && !isActive()) {
            deactivateRows();
        } else if (!active && isActive()) {
            clearRowState();
        }
    }

    public void onRowAdded(ClientContext addedRow) {
        if (tracker != null) {
            // Without a tracker the new row is left as it is.
            tracker.applyTo(addedRow);
        }
    }

    protected void disposeTracker() {
        if (tracker == null) {
            return;
        }
        // The tracker is only refreshed here; the field stays set.
        tracker.refresh();
    }

    @Override
    public Object removeRow(int rowIndex) {
        // The superclass removes the row first, so its selection can then be reset; the cast
        // expects a ClientContext.
        Object context = super.removeRow(rowIndex);
        state.setRowSelection((ClientContext) context, TristateCheckBox.State.NOT_SELECTED);
        return context;
    }

    @Override
    public int addRow(Object row, int rowIndex) {
        // The selection is reset before insertion, so a re-added row starts unselected.
        state.setRowSelection((ClientContext) row, TristateCheckBox.State.NOT_SELECTED);
        return super.addRow(row, rowIndex);
    }

    @Override
    public void destroy() {
        // clearRowState runs while the tracker is still set, because it hides the tracker and
        // setActive(false) updates it. The tracker is disposed only after that, and super.destroy
        // comes last.
        getEngine().getSettingsSupport().removePropertyChangeListener(propertyListener);
        table = null;
        if (layoutRule != null) {
            layoutRule.dispose();
            layoutRule = null;
        }
        taskQueue.destroy();
        getEngine().getUiConfig().getChangeNotifier().removeChangeListener(changeListener);
        clearRowState();
        if (tracker != null) {
            tracker.hide();
            tracker.dispose();
            tracker = null;
        }
        cellCache.dispose();
        visibilityHandler.dispose();
        state.destroy();
        super.destroy();
    }

    @Override
    public void styleComponent(Component c, int row, int column, boolean selected) {
        // The global font is set before the superclass styling, so the superclass can still change
        // it.
        c.setFont(FontType.GLOBAL.font());
        super.styleComponent(c, row, column, selected);
    }

    @Override
    public final void prepareRenderer(JTable table, Component c, int row, int column, boolean selected, boolean focus) {
        // The column is resolved with the row at hand. currentRow is set before prepareRow, so
        // getCurrentRow reports the row being painted while it is decorated.
        ClientContext tableRow = getCellRow(row, column);
        Column tableColumn = getRowColumn(column, row, tableRow);
        currentRow = row;
        prepareRow(table, c, tableRow, tableColumn, row, column, selected, focus);
    }

    public void prepareRow(JTable table, Component c, ClientContext row, Column column, int tableRow, int tableColumn, boolean selected, boolean focus) {
        // Null rows get no decoration but still get their colors adjusted.
        if (row != null) {
            row.decorate(this, column, c, selected, focus, getDefaultRenderer(table, tableColumn, tableRow));
        }
        adjustColors(table, c);
    }

    protected boolean drawAlternatingRow(Component component, ClientContext row, int tableRow, int tableColumn, boolean selected) {
        return MarkerCellRenderer.renderAlternatingRow(this, component, row, tableRow, tableColumn, selected);
    }

    /**
     * Sets the derived font size; -1 clears the derived font.
     */
    public void setDerivedFontSize(int step) {
        // Any other value, including 0, is used as the point size, and baseFont must already be
        // set. Example: a plain 12 base and a step of 16 give a plain 16 font.
        if (step == -1) {
            derivedFont = null;
        } else {
            derivedFont = baseFont.deriveFont(baseFont.getStyle(), step);
        }
    }

    public void applyToQuotes(Runnable nav) {
        // Only quotes accepted by Quote.isValid are passed on, together with the runnable.
        DifferentialColumn.loadQuotes(collectActiveRows(), nav);
    }

    private List<Quote> collectActiveRows() {
        List<Quote> quotes = new ArrayList<>();
        // Walks the store directly rather than by index, skipping null rows.
        for (ClientContext row : getRowList()) {
            if (row == null) {
                continue;
            }
            Quote q = row.getQuote();
            if (Quote.isValid(q)) {
                quotes.add(q);
            }
        }
        return quotes;
    }

    @Override
    public void updateVisibleRows(JTable tbl, int leadIndex, int trailIndex, boolean up) {
        // The table is kept for the package accessors even while the model is inactive.
        table = tbl;
        if (active && getTrackingMode() == IVisibilityTrackingTableModel.VisibilityTrackingMode.ROW_SUBSCRIPTION) {
            visibilityHandler.onVisibleRangeChanged(leadIndex, trailIndex, up);
        }
        // The range is recorded whether or not the model is active. Example: scrolling to rows 10
        // through 40 of a 200-row table passes 10, 40 and 200.
        if (getTrackingMode() == IVisibilityTrackingTableModel.VisibilityTrackingMode.ROW_SUBSCRIPTION
                || getTrackingMode() == IVisibilityTrackingTableModel.VisibilityTrackingMode.OVERLINE_ONLY) {
            updateVisibleRange(leadIndex, trailIndex, tbl.getRowCount());
        }
    }

    @Override
    public final Column getColumn(int col, int row) {
        // Resolves without a row, so getRowColumn overrides must accept a null ClientContext.
        return getRowColumn(col, row, (ClientContext) null);
    }

    /**
     * Resolves the column of a cell; the row argument may be null.
     */
    public abstract Column getRowColumn(int col, int row, ClientContext clientContext);

    /** The column of a cell, resolved for the given row. */
    public Column getColumn(int col, int row, ClientContext clientContext) {
        return getRowColumn(col, row, clientContext);
    }

    // Accessors for the helper classes of this package
    static void handlePropertyChange(RowModel model, PropertyChangeEvent event) {
        model.onPropertyChanged(event);
    }

    /**
     * getTable and getActivePanel both return the same field, the table last seen by
     * updateVisibleRows.
     */
    static JTable getTable(RowModel model) {
        return model.table;
    }

    static JTable getActivePanel(RowModel model) {
        return model.table;
    }
}
