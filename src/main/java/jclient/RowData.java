package jclient;

import java.awt.Component;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import feature.combo.position.ComboPositionAggregation;
import feature.combo.position.ComboPositionRow;
import jalrotor.def.AccountSpec;
import jclient.record.KeepAlivePreference;
import jclient.record.MarketDataRecord;
import jclient.record.MarketDataUnit;
import jclient.record.SnapshotPreference;
import jcolumn.Column;
import jcolumn.Layout;
import jtable.basic.CellDecoration;
import jtable.basic.ClientTableModel;
import jtable.row.RowModel;
import jtable.row.RowNode;
import elrelin.SecDef;

/**
 * A row of a table model: the contract and order it shows, the account it belongs to, its place
 * in the row tree and model, its state (active, suspended, enabled, selected, expanded) with the
 * optional data sections that are switched on for it, and its own id, layout, sort group and
 * position.
 */
public class RowData implements TableRow, RowItem, ComboPositionRow, feature.combo.position.ComboRow, feature.combo.position.AggregatedRow, jtable.jtsrow.Row, RowGroup {
    /** The optional data sections of a row. */
    private enum Section {
        FLAG42, FLAG586, FLAG954, FLAG_GROUP, FUNDAMENTALS, ISSUER_FUNDAMENTALS, MA_MODEL, MODEL,
        PRIMARY_GROUP, SECONDARY_GROUP, SECTION_POSITION, VOLATILITY
    }

    private static final AtomicInteger s_nextRowKey = new AtomicInteger(1);

    private static int s_nextRowId;
    private final int m_rowId;
    private volatile jtable.row.SortKey m_groupKey;
    private volatile Layout m_layout;
    private volatile boolean m_open;
    private final Object m_owner;
    private final int m_rowKey = s_nextRowKey.getAndIncrement();
    private final Set<Section> m_sections = Collections.synchronizedSet(EnumSet.noneOf(Section.class));
    private volatile MarketDataContract m_contract = MarketDataContract.EMPTY;
    private volatile Quote m_quote;
    private volatile AccountSpec m_accountSpec;
    private volatile RowNode m_node;
    private volatile RowModel m_model;
    private volatile ClientTableModel m_tableModel;
    private volatile SnapshotPreference m_snapshotPreference;
    private volatile ComboPositionAggregation m_aggregation;
    private volatile TopView m_topView = TopView.LIVE;
    private volatile String m_name;
    private volatile String m_noteText;
    private volatile Object m_source;
    private volatile Object m_tradeData;
    private volatile int m_rowType;
    private volatile int m_rowIndex = -1;
    private volatile int m_legIndex = -1;
    private volatile int m_statusCode;
    private volatile int m_height;
    private volatile double m_positionSize;
    private volatile boolean m_active;
    private volatile boolean m_subscribed;
    private volatile boolean m_suspended;
    private volatile boolean m_enabled = true;
    private volatile boolean m_selected;
    private volatile boolean m_expanded;
    private volatile boolean m_attached;
    private volatile boolean m_locked;
    private volatile boolean m_aggregateWm = true;
    private volatile boolean m_destroyed;

    /** The row belongs to the owner, the component that shows it. */
    public RowData(Object owner) {
        m_owner = owner;
        synchronized (RowData.class) {
            m_rowId = ++s_nextRowId;
        }
    }

    /** A row without an owner component. */
    public RowData() {
        this(null);
    }

    /** The running application. */
    public static AppContext getInstance() {
        return AppContext.getInstance();
    }

    public AppContext getAppContext() {
        return AppContext.getInstance();
    }

    /** True when the row is a detail row of a partition: one with a parent node. */
    public static boolean isPartitionDetail(ClientContext row) {
        return row != null && row.getNode() != null && !row.isTopLevel();
    }

    public Object owner() {
        return m_owner;
    }

    public Object getOwner() {
        return m_owner;
    }

    // ---- content ----------------------------------------------------------------------------

    public MarketDataContract getContract() {
        return m_contract;
    }

    public MarketDataContract contract() {
        return getContract();
    }

    public MarketDataContract getPositionContract() {
        return getContract();
    }

    public MarketDataContract getUnderlyingContract() {
        MarketDataContract u = getContract().getUnderlying();
        return u != null ? u : MarketDataContract.EMPTY;
    }

    public void setContract(MarketDataContract contract) {
        boolean subscribed = m_subscribed;
        unsubscribe();
        m_contract = contract != null ? contract : MarketDataContract.EMPTY;
        if (subscribed) {
            subscribe();
        }
    }

    /** The details of the row's contract, as the greek columns read them. */
    public jfix.SecurityInfo getSecurityInfo() {
        return getContract();
    }

    public Quote getQuote() {
        return m_quote;
    }

    public Quote order() {
        return m_quote;
    }

    public void setQuote(Quote quote) {
        m_quote = quote;
    }

    /** The account that the row's values are for: its own, else the session's selected account. */
    public AccountSpec accountSpec() {
        if (m_accountSpec != null) {
            return m_accountSpec;
        }
        AppContext context = getAppContext();
        return context != null ? context.getSelectedAccount() : null;
    }

    public AccountSpec ownAccountSpec() {
        return accountSpec();
    }

    public void setAccountSpec(AccountSpec spec) {
        m_accountSpec = spec;
    }

    /**
     * Whether the row's position values add up the accounts of its account spec: the one account
     * of a single account's spec, or each account of a group.
     */
    public boolean aggregateWm() {
        return m_aggregateWm;
    }

    public ComboPositionAggregation getAggregation() {
        return m_aggregation;
    }

    /** The aggregation that the row's position values are computed with; NONE when unset. */
    @Override
    public ComboPositionAggregation aggregation() {
        return m_aggregation != null ? m_aggregation : ComboPositionAggregation.NONE;
    }

    /** The legs of the row's combo contract; null without a contract. */
    public java.util.List<elrelin.ComboLeg> getComboLegs() {
        return MarketDataContract.isEmpty(m_contract) ? null : m_contract.getComboLegs();
    }

    public String getName() {
        return m_name != null ? m_name : getContract().getDisplayName();
    }

    /** The key of the row: the contract's key, with the account when there is one. */
    public String getKey() {
        return m_accountSpec != null ? getContract().getKey() + "/" + m_accountSpec.getAccountId() : String.valueOf(getContract().getKey());
    }

    public String key() {
        return getKey();
    }

    public int id() {
        return getContract().getConid();
    }

    public String getNoteText() {
        return m_noteText;
    }

    public Object getSource() {
        return m_source;
    }

    public Object getTradeData() {
        return m_tradeData;
    }

    public double getPositionSize() {
        return m_positionSize;
    }

    public int getStatusCode() {
        return m_statusCode;
    }

    /** The view that the row shows: live or frozen. */
    public TopView getView() {
        return getTopView();
    }

    public TopView getTopView() {
        return m_topView;
    }

    /** The key that tells this row from every other row of the session. */
    public int getRowKey() {
        return m_rowKey;
    }

    /** The market data record of the row's contract. */
    public MarketData getRecord() {
        return getContract().getRecord();
    }

    /** The record of the unit of the row's contract. */
    public MarketDataRecord getRecord(MarketDataUnit unit) {
        return getContract().getMarketData().getRecord(unit);
    }

    /** Subscribed rows read live data; the others accept cached data. */
    public KeepAlivePreference getKeepAlivePreference() {
        return m_subscribed ? KeepAlivePreference.AS_IS : KeepAlivePreference.CACHE_IS_OK;
    }

    /** The key that places the row among the rows of its group: its group key. */
    public jtable.row.SortKey getSortKey() {
        return m_groupKey;
    }

    // ---- kind of row ------------------------------------------------------------------------

    /** The kind of the row, as a code of the table it belongs to. */
    public int getRowKind() {
        return m_rowType;
    }

    /** The type of the row that mouse hotkeys are bound to: its kind. */
    public int getHotkeyType() {
        return getRowKind();
    }

    public int getRowType() {
        return getRowKind();
    }

    public int rowType() {
        return getRowKind();
    }

    public boolean isCombo() {
        return getContract().isCombo();
    }

    /** True for a row of a single leg: a leg of a combo, or a contract that is no combo. */
    public boolean isComboLeg() {
        return m_legIndex >= 0 || !isCombo();
    }

    public boolean isLeg() {
        return m_legIndex >= 0;
    }

    public int getLegIndex() {
        return m_legIndex;
    }

    @Override
    public feature.combo.position.ComboPosition getComboPosition() {
        AppContext context = getAppContext();
        MarketDataContract contract = getContract();
        return context == null || !MarketDataContract.isCombo(contract) ? null
                : context.getComboPositionService().findPosition(accountSpec(), jcolumn.portfolio.PositionView.TRADES, contract.getConid());
    }

    public boolean isComboPosition() {
        return isCombo() && hasPosition();
    }

    public boolean hasPosition() {
        return m_positionSize != 0;
    }

    public boolean isPosition() {
        return hasPosition();
    }

    public boolean isPositionRow() {
        return hasPosition() && m_quote == null;
    }

    public boolean isPortfolioRow() {
        return isPositionRow();
    }

    public boolean isGroupRow() {
        return m_node != null && m_node.hasChildren();
    }

    public boolean isAggregate() {
        return isGroupRow();
    }

    public boolean isTotalRow() {
        return isGroupRow() && isTopLevel();
    }

    public boolean isTopLevel() {
        return m_node == null || m_node.getParent() == null;
    }

    public boolean isLinked() {
        return !MarketDataContract.isEmpty(getContract().linkedContract());
    }

    /** The row's value in the column; Double.MAX_VALUE when it has none. */
    public double getNumericValue(jcolumn.portfolio.PositionValueColumn column, boolean considerUpdates) {
        return column.getGreekValue(this, considerUpdates);
    }

    public boolean isExcluded() {
        return MarketDataContract.isExcluded(getContract());
    }

    /** True for a row that is not attached to its page. */
    public boolean isHidden() {
        return isHidden(false);
    }

    public boolean isHidden(boolean includeCollapsed) {
        return !m_attached || (includeCollapsed && m_node != null && m_node.getParent() != null && !m_node.getParent().isExpanded());
    }

    public boolean isSelectable() {
        return m_enabled && !m_destroyed;
    }

    public boolean isLocked() {
        return m_locked;
    }

    public int getHeight() {
        return m_height;
    }

    // ---- tree and model ---------------------------------------------------------------------

    public RowNode getNode() {
        return m_node;
    }

    /** The state of the row in its tree: its node, or a node of its own while it has none. */
    public RowNode getNodeState() {
        return m_node != null ? m_node : new RowNode(this);
    }

    public RowNode getTreeNode() {
        return m_node;
    }

    public void setNode(RowNode node) {
        m_node = node;
    }

    public RowModel getModel() {
        return m_model;
    }

    public void setModel(RowModel model) {
        m_model = model;
    }

    public ClientTableModel getTableModel() {
        return m_tableModel;
    }

    public ClientTableModel getTable() {
        return m_tableModel;
    }

    public ClientTableModel tableModel() {
        return m_tableModel;
    }

    public void setRowIndex(int index) {
        m_rowIndex = index;
    }

    /** The row's own column for the layout position; rows without own columns give null. */
    public Column createColumn(Layout layout, int index) {
        return null;
    }

    public void attach() {
        m_attached = true;
    }

    public void detach() {
        m_attached = false;
    }

    public boolean isAttached() {
        return m_attached;
    }

    // ---- state ------------------------------------------------------------------------------

    public boolean isActive() {
        return m_active;
    }

    public void activate() {
        m_active = true;
        onActivated();
    }

    public void deactivate() {
        m_active = false;
        onDeactivated();
    }

    public void onActivated() {
        subscribe();
    }

    public void onDeactivated() {
        unsubscribe();
    }

    /** Subscribes the market data of the row's contract. */
    public void subscribe() {
        if (!m_subscribed && !MarketDataContract.isInvalid(getContract())) {
            getContract().addRef(1);
            m_subscribed = true;
        }
    }

    public void unsubscribe() {
        if (m_subscribed) {
            getContract().releaseRef(1);
            m_subscribed = false;
        }
    }

    public void resubscribe() {
        unsubscribe();
        subscribe();
    }

    public boolean isSubscribed() {
        return m_subscribed;
    }

    public void suspend() {
        m_suspended = true;
    }

    public void resume() {
        m_suspended = false;
    }

    public void enable() {
        m_enabled = true;
    }

    public void disable() {
        m_enabled = false;
    }

    public void expand() {
        m_expanded = true;
    }

    public void collapse() {
        m_expanded = false;
    }

    public void toggleSelection() {
        m_selected = !m_selected;
    }

    public boolean isSelected() {
        return m_selected;
    }

    /** Shows the row's state on the cell that renders it: a disabled row draws disabled. */
    public void decorate(RowModel model, Column column, Component c, boolean selected, boolean focus, CellDecoration decoration) {
        c.setEnabled(isSelectable());
    }

    public void setSnapshotPreference(SnapshotPreference preference) {
        m_snapshotPreference = preference;
    }

    public void clearSnapshotPreference() {
        m_snapshotPreference = null;
    }

    /** Puts the row back to its first state: inactive, collapsed, no sections, no snapshot. */
    public void reset() {
        deactivate();
        collapse();
        m_sections.clear();
        m_snapshotPreference = null;
    }

    public void resetRow() {
        reset();
    }

    public void release() {
        unsubscribe();
        detach();
    }

    public void destroy() {
        release();
        m_destroyed = true;
    }

    /** Recomputes the row's values; the view is told through the row model. */
    public void recalculate() {
        refreshView();
    }

    public void refresh() {
        recalculate();
    }

    public void updateRow() {
        refreshView();
    }

    public void commitChanges() {
        refreshView();
    }

    public void refreshView() {
        ClientTableModel model = m_tableModel;
        if (model != null && m_rowIndex >= 0) {
            model.fireTableRowsUpdated(m_rowIndex, m_rowIndex);
        }
    }

    // ---- data sections ----------------------------------------------------------------------

    private void section(Section s, boolean on) {
        if (on) {
            m_sections.add(s);
        } else {
            m_sections.remove(s);
        }
    }

    public void enableFlag42() {
        section(Section.FLAG42, true);
    }

    public void disableFlag42() {
        section(Section.FLAG42, false);
    }

    public void enableFlag586() {
        section(Section.FLAG586, true);
    }

    public void disableFlag586() {
        section(Section.FLAG586, false);
    }

    public void enableFlag954() {
        section(Section.FLAG954, true);
    }

    public void disableFlag954() {
        section(Section.FLAG954, false);
    }

    public void enableFlagGroup() {
        section(Section.FLAG_GROUP, true);
    }

    public void disableFlagGroup() {
        section(Section.FLAG_GROUP, false);
    }

    public void enableFundamentals() {
        section(Section.FUNDAMENTALS, true);
    }

    public void disableFundamentals() {
        section(Section.FUNDAMENTALS, false);
    }

    public void enableIssuerFundamentals() {
        section(Section.ISSUER_FUNDAMENTALS, true);
    }

    public void disableIssuerFundamentals() {
        section(Section.ISSUER_FUNDAMENTALS, false);
    }

    public void enableMaModel() {
        section(Section.MA_MODEL, true);
    }

    public void disableMaModel() {
        section(Section.MA_MODEL, false);
    }

    public void enableModel() {
        section(Section.MODEL, true);
    }

    public void disableModel() {
        section(Section.MODEL, false);
    }

    public void enablePrimaryGroup() {
        section(Section.PRIMARY_GROUP, true);
    }

    public void disablePrimaryGroup() {
        section(Section.PRIMARY_GROUP, false);
    }

    public void enableSecondaryGroup() {
        section(Section.SECONDARY_GROUP, true);
    }

    public void disableSecondaryGroup() {
        section(Section.SECONDARY_GROUP, false);
    }

    public void enableSectionPosition() {
        section(Section.SECTION_POSITION, true);
    }

    public void disableSectionPosition() {
        section(Section.SECTION_POSITION, false);
    }

    public void enableVolatility() {
        section(Section.VOLATILITY, true);
    }

    public void disableVolatility() {
        section(Section.VOLATILITY, false);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + getContract() + "]";
    }



    /** Rows that are null cannot be selected. */
    public static boolean isSelectable(RowData row) {
        return row != null && row.isSelectable();
    }

    public int getRowId() {
        return m_rowId;
    }

    public int getId() {
        return getContract().getConid();
    }

    /** The market data of the row's contract. */
    public PriceSnapshot getSnapshot() {
        return getContract().getPriceSnapshot();
    }

    public MarketDataContract getRowContract() {
        return getContract();
    }

    /** The account that the row is grouped under; none unless the row stands for an account. */
    public MarketDataContract getAccount() {
        return null;
    }

    /** A filler row only takes up space: it shows no data. */
    public boolean isFiller() {
        return false;
    }

    public boolean hasQuote() {
        return getQuote() != null;
    }

    public jtable.row.SortKey getGroupKey() {
        return m_groupKey;
    }

    public void setGroupKey(jtable.row.SortKey key) {
        m_groupKey = key;
    }

    public Layout getLayout() {
        return m_layout;
    }

    public void setLayout(Layout layout) {
        m_layout = layout;
    }

    public RowModel getOwnerModel() {
        return getModel();
    }

    /** The position that the row shows; none for a plain row. */
    public portfolio.PositionLike getPosition() {
        return null;
    }

    /** Sets the size of the row's position, which getPositionSize gives. */
    public void setPosition(double position) {
        m_positionSize = position;
    }

    /** A frozen row shows the frozen quote; other rows show the live one. */
    public TopView getViewFor(ContractInfo info) {
        return getTopView();
    }

    /** True when the row's group is open. */
    public boolean isOpen() {
        return m_open;
    }

    public void setOpen(boolean open) {
        m_open = open;
    }

    /** Detaches the row from its node; it is placed again on the next grouping. */
    public void resetNode() {
        setNode(null);
        m_open = false;
    }

    /** The definition of the row's contract, which a combo takes as one of its legs; null without a contract. */
    public SecDef getComboLeg() {
        return MarketDataContract.isEmpty(m_contract) ? null : m_contract.getSecDef();
    }
}
