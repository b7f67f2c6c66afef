package feature.partitions.ui;

import feature.activitymonitor.MonitorFrame;
import feature.activitymonitor.ui.ActivityTable;
import feature.activitymonitor.ui.RowList;
import feature.activitymonitor.ui.RowView;
import feature.activitymonitor.ui.TreeRowList;
import feature.combo.position.ComboPositionAggregation;
import feature.partitions.DpmbBalance;
import feature.partitions.InvestmentModelBuilder;
import feature.partitions.Partition;
import feature.partitions.PartitionChange;
import feature.partitions.PartitionContext;
import feature.partitions.PartitionSlot;
import feature.partitions.PartitionTree;
import feature.partitions.PortfolioPartitionManager;
import feature.partitions.PortfolioPartitionPnLKind;

import jalrotor.def.AccountSpec;

import java.awt.Color;
import java.util.Collections;
import java.util.Comparator;
import java.util.EnumSet;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JOptionPane;

import jclient.AppContext;
import jclient.ClientContext;
import jclient.ContainerRow;
import jclient.MarketDataContract;
import jclient.ContractFieldTag;
import jclient.Quote;
import jclient.RowData;

import jcolumn.BaseColumnSpec;
import jcolumn.ContractFieldSource;
import jcolumn.Layout;

import jfix.SecurityInfo;

import jtable.basic.BasicTablePanel;
import jtable.basic.BrightnessUtil;

import jtable.row.TreeRows;

import optionmodel.order.OrderHolder;

import portfolio.AlarmOperation;
import portfolio.PortfolioModel;
import portfolio.Position;
import portfolio.PositionList;

import trader.common.tag.TimeTagLabels;

/**
 * A page of a portfolio whose rows are its positions grouped by partitions. The page is the table
 * model of the table that shows it: its rows form a tree of partition rows with the position rows
 * under them, and its partition manager sums the values of the partitions of its tree.
 */
public abstract class PartitionPage extends ActivityTable {
    /** Guard of the partition rows' updates; stays 0. */
    public static int mode;

    /** Orders the orders shown under a position row: in the order in which they were placed. */
    protected static final Comparator<Quote> orderComparator =
            Comparator.comparingLong(Quote::getOrderId);

    private final PortfolioModel m_portfolioModel;
    private PortfolioPartitionPage$PartitionMode m_partitionMode = PortfolioPartitionPage$PartitionMode.NO_PARTITION;
    private final PartitionBar m_partitionBar = new PartitionBar();
    private final TableOptions m_tableOptions = new TableOptions(this);
    private final PortfolioPartitionManager m_partitionManager =
            new PortfolioPartitionManager(ComboPositionAggregation.NONE);
    private volatile PartitionTree m_tree;
    private boolean m_cellViewHidden;
    private PortfolioPartitionRenderer m_partitionRenderer;
    private volatile PageSwitcher m_pageSwitcher;

    protected PartitionPage(Layout layout, PortfolioModel portfolioModel) {
        super(layout);
        setRows(new RowList());
        m_portfolioModel = portfolioModel;
    }

    /** A page of the portfolio that the monitor shows, in the partition pages' layout. */
    protected PartitionPage(MonitorFrame frame) {
        this(getPartitionSettings().getLayout(), frame.getPortfolioModel());
    }

    /** The settings of the partition pages' columns. */
    protected static BaseColumnSpec getPartitionSettings() {
        return BaseColumnSpec.PORTFOLIO;
    }

    /** A page that is not active draws its rows brighter. */
    @Override
    public Color adjust(Color color) {
        return isActive() ? color : BrightnessUtil.brighten(color);
    }

    /** The session whose portfolio the page shows. */
    public AppContext getClient() {
        return AppContext.getInstance();
    }

    /**
     * Whether an order may be shown when the page holds no row of its position: the page shows
     * orders under the rows of their positions only.
     */
    protected boolean canShowWithoutParent(Quote quote) {
        return false;
    }

    /** The portfolio that the page shows. */
    public PortfolioModel getModel() {
        return m_portfolioModel;
    }

    @Override
    public RowList getRows() {
        return (RowList) super.getRows();
    }

    /** The tree of the page's rows, by which rows are found and placed. */
    public RowList getRowModel() {
        return getRows();
    }

    /** The table that shows the page; null while it is not shown. */
    public BasicTablePanel<ClientContext> getTablePanel() {
        return getTable();
    }

    /** The options of the page's table. */
    public TableOptions getTableOptions() {
        return m_tableOptions;
    }

    /** The bar of the page's partition controls. */
    public PartitionBar getPartitionBar() {
        return m_partitionBar;
    }

    /** The manager that sums the values of the partitions of the page's tree. */
    public PortfolioPartitionManager getPartitionManager() {
        return m_partitionManager;
    }

    public PortfolioPartitionManager getManager() {
        return m_partitionManager;
    }

    /** The partition tree that the page shows; null before one arrived. */
    public PartitionTree getTree() {
        return m_tree;
    }

    /** The number of partitions of the page's tree. */
    public int partitionCount() {
        PartitionTree tree = m_tree;
        return tree == null ? 0 : tree.collectPartitions(PartitionTree.acceptAll).size();
    }

    /** How the page groups its positions. */
    public PortfolioPartitionPage$PartitionMode getPartitionMode() {
        return m_partitionMode;
    }

    public void setPartitionMode(PortfolioPartitionPage$PartitionMode partitionMode) {
        m_partitionMode = partitionMode;
    }

    /** True when the page groups by model first, then by contract. */
    public boolean isModelView() {
        return m_partitionMode == PortfolioPartitionPage$PartitionMode.MODEL_TO_CONTRACT;
    }

    /** True when the partitions of the page's tree have partitions of their own below them. */
    public boolean isTwoLevel() {
        PartitionTree tree = m_tree;
        if (tree == null) {
            return false;
        }
        for (Partition partition : tree.getChildren()) {
            if (!partition.getChildren().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Places a row of each of the account's positions under the hint row, or at the top level
     * without one. With a contract, only its positions get rows: strictly those of that very
     * contract, else those of its contract id.
     */
    public void addPositions(RowList rows, AccountSpec account, PositionList<?> positions, MarketDataContract contract,
            boolean strict, RowData rowHint) {
        ClientContext parent = rowHint instanceof ClientContext ? (ClientContext) rowHint : null;
        int level = parent instanceof PartitionRow ? ((PartitionRow) parent).getRowModel().getDepth() + 1 : 1;
        for (Position position : positions) {
            if (contract != null && (strict ? position.getContract() != contract : position.getConid() != contract.getConid())) {
                continue;
            }
            PartitionSlot slot = new PartitionSlot(account, new OrderHolder(position.getConid()));
            slot.applyQuantity(position.getQuantity());
            SpecPositionRow row = new SpecPositionRow(this, slot, position.getContract(), level, slot, null);
            if (parent == null) {
                rows.appendRow(row);
            } else {
                rows.addChild(parent, row);
            }
            onRowAdded(row);
        }
    }

    /** The renderer of the page's partition cells, which draws the drill-down icons of its rows. */
    public synchronized PortfolioPartitionRenderer getPartitionRenderer() {
        if (m_partitionRenderer == null) {
            m_partitionRenderer = new PortfolioPartitionRenderer(new IconFactory(), this);
        }
        return m_partitionRenderer;
    }

    /** The renderer that sets up the fonts of the page's rows: the partition renderer. */
    public PortfolioPartitionRenderer getFontHelper() {
        return getPartitionRenderer();
    }

    /**
     * The label of a model's partition row is edited: the user names the model anew, and the
     * rows are drawn again once the model carries the new name. Other rows keep their labels.
     */
    public void editLabel(RowData row) {
        if (!(row instanceof ExpandableRow)) {
            return;
        }
        final ExpandableRow partitionRow = (ExpandableRow) row;
        if (!partitionRow.getPartition().getAccountSpec().isModel()) {
            return;
        }
        String name = JOptionPane.showInputDialog(getTablePanel(), TimeTagLabels.NAME.getText(), partitionRow.getTitle());
        if (name != null) {
            InvestmentModelBuilder.renameModel(partitionRow.getPartition(), name.trim(), partition -> repaintRows());
        }
    }

    /** What shows another page of the portfolio in place of this one; null while none was given. */
    public PageSwitcher getPageSwitcher() {
        return m_pageSwitcher;
    }

    public void setPageSwitcher(PageSwitcher pageSwitcher) {
        m_pageSwitcher = pageSwitcher;
    }

    /** The fields that the page's contract cells style: those that each contract shows by default. */
    public ContractFieldSource getFieldStyles() {
        return contract -> contract instanceof SecurityInfo ? ((SecurityInfo) contract).getDefaultFieldTags()
                : Collections.<ContractFieldTag>emptyList();
    }

    /**
     * The group row of the contract's underlying (of the contract itself when it has none) among
     * the rows: the row that holds the rows of every contract on it. With create, a missing group
     * row is placed as a new root; created is then set and the row joins the rows that were added.
     */
    public ContainerRow findGroupRow(RowList rows, AccountSpec account, PartitionSlot slot, MarketDataContract contract,
            ClientContext row, AtomicBoolean created, AtomicReference<List<ClientContext>> added, boolean create) {
        final MarketDataContract group = contract.getUnderlying() != null ? contract.getUnderlying() : contract;
        for (ClientContext candidate : rows.select(r -> r instanceof ContainerRow && r.getContract() != null
                && r.getContract().getConid() == group.getConid())) {
            return (ContainerRow) candidate;
        }
        if (!create) {
            return null;
        }
        ContainerRow container = new ContainerRow(this);
        container.setContract(group);
        rows.addRoot(container);
        created.set(true);
        added.get().add(container);
        return container;
    }

    /** Whether the row is drawn shaded: every second row, the first one plain. */
    public boolean isRowShaded(int row) {
        return row % 2 == 1;
    }

    /** Whether the rows of the cell maps are left out of the page. */
    public boolean isCellViewHidden() {
        return m_cellViewHidden;
    }

    /**
     * The key of the row of a partition's position under the row of a contract: the account, the
     * position's contract and the contract of the row above.
     */
    public String rowKey(PartitionSlot slot, AccountSpec spec, MarketDataContract contract) {
        String contractKey = contract == null ? "" : String.valueOf(contract.getKey());
        return spec.getAccountId() + "/" + slot.getConId() + "/" + contractKey;
    }

    /**
     * Places a row of a partition's position as the last child of the view's row, one level below
     * it, expanded or not. The position is the row's spec, by which the row is found again.
     */
    public void addPositionRow(RowView view, AccountSpec spec, PartitionSlot slot, MarketDataContract contract, boolean expanded) {
        ClientContext owner = TreeRows.ownerOf(view);
        int level = owner instanceof PartitionRow ? ((PartitionRow) owner).getRowModel().getDepth() + 1 : 1;
        String label = owner instanceof PortfolioPageBase ? ((PortfolioPageBase) owner).getColumnSpecs() : null;
        SpecPositionRow row = new SpecPositionRow(this, slot, contract, level, slot, label);
        TreeRowList rows = (TreeRowList) view;
        rows.append(row);
        rows.setRowFlag(row, expanded);
    }

    /** Places a row of a balance of the partition as the last child of the view's row. */
    public void addBalanceRow(RowView view, Partition partition, PortfolioPageBase parent, DpmbBalance balance) {
        ((TreeRowList) view).append(new ColumnRow(this, partition, balance, parent.getRowStyle().getDepth() + 1));
    }

    /** Shows the rows below the row. */
    public void expand(PortfolioPageBase row) {
        getRows().setExpanded(row, true);
        finishRows();
    }

    /** The rows were placed or taken out: the flat list follows the tree again. */
    public void updateRows() {
        getRows().rebuildIfDirty(0);
    }

    /** All rows are placed: the table shows them. */
    public void finishRows() {
        updateRows();
        notifyRowsChanged();
    }

    public void notifyRowsChanged() {
        fireTableDataChanged();
    }

    /** The page's rows changed while it waited: they are placed anew and drawn again. */
    static void refreshPage(PartitionPage page) {
        page.finishRows();
    }

    /** The values of the rows changed: the table draws them again. */
    public void repaintRows() {
        refreshView();
    }

    /**
     * Loads the page's partition tree anew: the tree of the partition shown, or of all the
     * session's accounts before one was; the tree arrives on the page.
     */
    public void reload(AlarmOperation operation, boolean force) {
        Partition root = getPartition(this);
        PartitionContext.getInstance().loadTree(root != null ? root : new Partition(AccountSpec.ALL),
                new PartitionTreeListener(this));
    }

    /** The page forgets its partition tree and the sums of its partitions until the next reload. */
    public void reset() {
        m_tree = null;
        m_partitionManager.clearAll();
        repaintRows();
    }

    /** The layout of the page's columns, which tells whether its rows are shown in groups. */
    public Layout getGroupingModel() {
        return getLayout();
    }

    /** True when the page shows its rows in groups, as its layout says. */
    public boolean isGrouped() {
        return getGroupingModel().isGrouped();
    }

    /** The page's root partition: the root of its tree, or null before a tree arrived. */
    static Partition getPartition(PartitionPage page) {
        PartitionTree tree = page.m_tree;
        return tree == null ? null : tree.getRootPartition();
    }

    /**
     * A new partition tree arrived: the partition manager sums the values of its partitions in
     * place of the tree before, and the rows are drawn again.
     */
    static void applyTree(PartitionPage page, PartitionTree tree) {
        page.m_tree = tree;
        page.m_partitionManager.clearAll();
        page.m_partitionManager.handleUpdate(tree);
        page.repaintRows();
    }

    /** The partition row of the page whose partition has the key; null if the page holds none. */
    static ExpandableRow findRow(PartitionPage page, String key) {
        for (ClientContext row : page.getRows().select(row -> row instanceof ExpandableRow
                && ExpandableRow.partitionOf((ExpandableRow) row).getKey().equals(key))) {
            return (ExpandableRow) row;
        }
        return null;
    }

    /** A loader of the page's partitions works only for a page and a change that exist. */
    static void checkInput(PartitionPage page, PartitionChange request) {
        Objects.requireNonNull(page, "page");
        Objects.requireNonNull(request, "request");
    }

    /** The PnL kinds that the partition pages ask their partition changes to keep up to date. */
    static EnumSet<PortfolioPartitionPnLKind> getRequestTracker() {
        return EnumSet.allOf(PortfolioPartitionPnLKind.class);
    }

    /** Where the page's loaders get the tasks of its partitions. */
    static PartitionContext getTaskFactory(PartitionPage page) {
        return PartitionContext.getInstance();
    }

    static PortfolioPartitionPage$PartitionMode modeOf(PartitionPage page) {
        return page.getPartitionMode();
    }
}
