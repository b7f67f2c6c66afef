/*
 * Shows working orders as child rows under the contract position rows of a partition page. Orders
 * arrive through handleOrder, refreshOrder and loadOrders; loadOrders runs when positions are
 * added or attached. Every order row goes through addOrderRow, which finds the parent
 * ContractPositionRow, takes a sorted slot from insertionIndex, inserts the row and registers it
 * with the observer, notifier and tracker. The shared structureMode flag gates all of this,
 * because while it is set shouldShow rejects every order. The static accessors at the end give the
 * page's helper classes access to private state.
 */
package feature.partitions.ui;

import jalrotor.def.AccountSpec;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Observer;
import java.util.Set;

import javax.swing.table.TableCellRenderer;

import feature.awaypta.AwayPtaChecks;

import jclient.MarketDataContract;
import jclient.PageModel;
import jclient.Quote;
import jclient.RowData;

import jcolumn.Layout;

import jtable.layout.IColumnType;
import jtable.layout.RowGrouping;
import jtable.row.RowNode;

import jutils.ErrorLog;
import jutils.Listener;

import portfolio.PortfolioModel;
import portfolio.PositionList;

import trader.common.page.PageEvent;

public class PartitionOrdersPage extends PartitionPage {

    public Listener<PageModel> getModelListener() {
        return modelListener;
    }

    private final Listener<PageModel> modelListener = new FlagSyncListener(this);

    /**
     * Used only by insertionIndex to binary-search a parent's order children, so those children
     * must already be in this comparator's order.
     */
    private static final Comparator<ParentPositionRow> rowComparator = new ItemComparator();

    private static Layout defaultLayout() {
        return getPartitionSettings().getLayout();
    }

    /**
     * Every order row inserted by addOrderRow is registered here, and fireRefreshEvent posts
     * REFRESH through it.
     */
    private final jclient.page.PageNotifier pageEvents = new jclient.page.PageNotifier(this);
    /**
     * Read from the partition config in initialise and changed by setStructureMode. While true,
     * shouldShow returns false and loadOrders does nothing.
     */
    private boolean structureMode;
    /**
     * Attached to live quotes in handleOrder and to the order of each row inserted by addOrderRow.
     */
    private final Observer rowObserver = new ModelObserver(this);
    public PartitionOrdersPage(PortfolioModel portfolioModel) {
        super(defaultLayout(), portfolioModel);
        initialise();
    }

    public PartitionOrdersPage(feature.activitymonitor.MonitorFrame frame) {
        super(frame);
        initialise();
    }

    /**
     * Nested grouping and expandable rows let order rows appear as children of position rows.
     * structureMode is read before applySettings runs.
     */
    private void initialise() {
        setRowGrouping(RowGrouping.NESTED);
        getTableOptions().setExpandable(true);
        addColumns(IColumnType.ORDER_COLUMNS, 3004, 4203, 3055);
        structureMode = getClient().getConfig().getPortfolioConfig().getPartitionConfig().isStructureMode();
        applySettings();
    }

    @Override
    protected ParentPositionRow createOrderRow(Quote quote, MarketDataContract contract) {
        // Status is 2 only on a two-level page in MODEL_TO_CONTRACT mode, otherwise 1.
        int status;
        if (getPartitionMode() == PortfolioPartitionPage$PartitionMode.MODEL_TO_CONTRACT && isTwoLevel()) {
            status = 2;
        } else {
            status = 1;
        }
        return new ParentPositionRow(this, quote, contract, status);
    }

    @Override
    protected void handleOrder(Quote quote, MarketDataContract contract, boolean alreadySorted) {
        // The observer is attached before the showsOrders check, so live orders are observed even
        // while orders are hidden.
        if (quote.isLive()) {
            quote.attachObserver(rowObserver);
        }
        final feature.activitymonitor.ui.RowList rows = getRows();
        if (!getTableOptions().showsOrders())
            return;
        // An order is inserted at position 0 only if it passes shouldShow and either a row with
        // its contract and account spec exists or canShowWithoutParent allows it. The contract
        // argument is not used.
        if (shouldShow(quote) && (hasParentRow(rows, quote) || canShowWithoutParent(quote))) {
            insertRow(0, quote, null, true);
        }
    }

    @Override
    protected void handleOrders(Quote quote, boolean alreadySorted,
                     Map<Integer, Set<MarketDataContract>> initialChildPositions) {
        // Forwards with a null contract, ignoring alreadySorted and initialChildPositions.
        handleOrder(quote, null, false);
    }

    private boolean shouldShow(Quote quote) {
        if (structureMode) {
            return false;
        }
        return acceptsOrder(quote) && hasPartitionParent();
    }

    @Override
    public boolean acceptsOrder(Quote quote) {
        // Rejects unacknowledged drafts, inactive bracket legs, conditional orders whose condition
        // is unmet, done, hidden or detached orders, and orders AwayPtaChecks identifies. A done
        // order, for example, returns false whatever else holds.
        return !(!quote.getState().isAcknowledged() && quote.isDraft())
                && !(quote.isBracket() && quote.isInactiveLeg())
                && !(quote.hasCondition() && !quote.isConditionMet())
                && !quote.getState().isDone()
                && !quote.isHidden()
                && !quote.isDetached()
                && !AwayPtaChecks.hasIdentifier(quote);
    }

    private boolean hasPartitionParent() {
        return getModel() != null && getModel().getPage() instanceof PartitionPage;
    }

    private boolean hasParentRow(feature.activitymonitor.ui.RowList rows, Quote quote) {
        // Linear scan that stops at the first row that matches.
        AccountSpec accountSpec = accountSpecOf(quote);
        boolean result = false;
        for (RowData row : rows) {
            // Combo orders match a combo row by combo key via ErrorLog.equal. Other orders need
            // the very same MarketDataContract instance. Both also need an equal account spec.
            if (quote.isComboOrder()
                    && row.contract() != null
                    && row.contract().isCombo()) {
                if (ErrorLog.equal(quote.getContract().getComboKey(), row.contract().getComboKey())
                        && accountSpec.equals(row.accountSpec())) {
                    result = true;
                    break;
                }
            } else if (row.contract() == quote.getContract() && accountSpec.equals(row.accountSpec())) {
                result = true;
                break;
            }
        }
        return result;
    }

    @Override
    public boolean showContract(MarketDataContract contract,
                     boolean loadOrdersIfNeeded) {
        // Always false, whatever the contract.
        return false;
    }

    private AccountSpec accountSpecOf(Quote quote) {
        // Resolves an unresolved account first, so the spec comparisons in hasParentRow,
        // findParentRow and loadOrders all use a resolved spec.
        return !quote.getAccount().isResolved() ? quote.getAccount().resolve()
                : quote.getAccount();
    }

    /**
     * If the order already has a row, removeRow re-parents it only when its account spec changed.
     * Otherwise a new row is added if a parent exists or canShowWithoutParent allows it.
     */
    private void refreshOrder(Quote quote) {
        if (!shouldShow(quote))
            return;
        final feature.activitymonitor.ui.RowList rows = getRows();
        ParentPositionRow parent = findOrderRow(rows, quote.getOrderId());
        if (parent != null) {
            removeRow(parent);
            return;
        }
        if (hasParentRow(rows, quote)
                || canShowWithoutParent(quote)) {
            addOrderRow(rows, createOrderRow(quote,
                    quote.getContract() != null ? quote.getContract() : null), null, true);
        }
    }

    /**
     * Returns the first ParentPositionRow whose order has this id, or null.
     */
    private ParentPositionRow findOrderRow(feature.activitymonitor.ui.RowList rows, long orderId) {
        ParentPositionRow result = null;
        for (RowData row : rows) {
            if (!(row instanceof ParentPositionRow))
                continue;
            Quote rowQuote = row.order();
            if (rowQuote == null || rowQuote.getOrderId() != orderId)
                continue;
            result = (ParentPositionRow) row;
            break;
        }
        return result;
    }

    /**
     * Returns early when the order's account spec still equals its parent's. Otherwise the row is
     * detached and re-added under the parent matching the new spec. If no parent fits, the row
     * stays removed and no event is fired.
     */
    private void removeRow(ParentPositionRow row) {
        if (specIfChanged(row) == null) {
            return;
        }
        final feature.activitymonitor.ui.RowList rows = getRows();
        rows.remove(row);
        row.detach();
        int index = -1;
        if (hasParentRow(rows, row.order())) {
            index = addOrderRow(rows, row, null, true);
        } else if (canShowWithoutParent(row.order())) {
            index = addOrderRow(rows, row, null, true);
        } else {
            return;
        }
        // The insert event fires only if addOrderRow actually placed the row; it returns 0 without
        // inserting when no parent is found.
        if (rows.indexOf(row) < 0) {
            return;
        }
        fireTableRowsInserted(index, index);
    }

    /**
     * Returns null when the spec is unchanged, which removeRow takes as "nothing to do".
     */
    private AccountSpec specIfChanged(ParentPositionRow row) {
        final AccountSpec newSpec = accountSpecOf(row.order());
        final AccountSpec currentSpec = row.getParent().accountSpec();
        if (newSpec.equals(currentSpec)) {
            return null;
        }
        return newSpec;
    }

    private void setStructureMode(boolean structureMode) {
        this.structureMode = structureMode;
        // Leaving structure mode reloads orders under each contract row. Entering it only posts
        // REFRESH, and order rows already present are not removed here.
        if (!this.structureMode) {
            refreshChildRows();
        } else {
            fireRefreshEvent();
        }
    }

    private void refreshChildRows() {
        final feature.activitymonitor.ui.RowList rows = getRows();
        // Contract rows are collected first so rows is not changed while its iterator runs,
        // because loadOrders inserts into rows. The set also merges duplicates, and its iteration
        // order is unspecified.
        final Set<ContractPositionRow> childRows = new HashSet<ContractPositionRow>();
        boolean hasNext = false;
        ContractPositionRow next = null;
        Iterator<RowData> rowIterator = rows.iterator();
        while (rowIterator.hasNext()) {
            RowData row = rowIterator.next();
            if (row instanceof ContractPositionRow) {
                childRows.add((ContractPositionRow) row);
            }
        }
        Iterator<ContractPositionRow> iterator = childRows.iterator();
        hasNext = iterator.hasNext();
        while (hasNext) {
            next = iterator.next();
            loadOrders(rows, next);
            hasNext = iterator.hasNext();
        }
    }

    private void fireRefreshEvent() {
        pageEvents.post(PageEvent.REFRESH);
    }

    @Override
    public int addRow(int position, RowData row, boolean includeInView) {
        final feature.activitymonitor.ui.RowList rows = getRows();
        // Only order rows are inserted. The returned position is the index among the parent's
        // children from addOrderRow, not the caller's value; other rows are not inserted and get
        // their position back unchanged.
        if (row instanceof ParentPositionRow) {
            position = addOrderRow(rows, (ParentPositionRow) row, null, false);
            if (includeInView) {
                fireTableRowsInserted(position, position);
            }
        }
        return position;
    }

    /**
     * Returns the table index of the order row holding this order's parent order, matched by
     * instance, or, if the order has a proxy id above 0, a row whose order has that id. Returns -1
     * for a null order, no parent order or no match.
     */
    @Override
    protected int findParentIndex(Quote order) {
        int result = -1;
        final feature.activitymonitor.ui.RowList rows = getRows();
        if (order == null)
            return result;
        final Quote parentOrder = order.getParentOrder();
        if (parentOrder != null) {
            for (int i = 0; i < rows.size(); i++) {
                RowData row = rows.get(i);
                if (row == null)
                    continue;
                if (!(row instanceof ParentPositionRow))
                    continue;
                final Quote rowOrder = row.order();
                if (rowOrder == parentOrder) {
                    result = i;
                    break;
                } else if (order.hasProxy()) {
                    long proxyId = order.getProxyId();
                    if (proxyId > 0
                            && row.order().getOrderId() == proxyId
                            && (row instanceof ParentPositionRow)) {
                        result = i;
                        break;
                    }
                }
            }
        }
        return result;
    }

    /**
     * With firstMatch false and a parent order present, returns the position row above the parent
     * order's row. Otherwise returns the first ContractPositionRow whose contract is the same
     * instance as the order's contract (or the parent order's, for child orders) and whose account
     * spec is equal.
     */
    private ContractPositionRow findParentRow(feature.activitymonitor.ui.RowList rows, ParentPositionRow positionForOrder, boolean firstMatch) {
        ContractPositionRow result = null;
        final AccountSpec accountSpec = accountSpecOf(positionForOrder.order());
        int i = 0;
        if (!firstMatch && positionForOrder.order().getParentOrder() != null) {
            int parentIndex = findParentIndex(positionForOrder.order());
            if (parentIndex >= 0) {
                return ((ParentPositionRow) rows.get(parentIndex)).getParent();
            }
        }
        for (; i < rows.size(); i++) {
            RowData row = rows.get(i);
            if (row == null)
                continue;
            final MarketDataContract contract = row.contract();
            if (contract == null)
                continue;
            final MarketDataContract parent;
            if (positionForOrder.order().isChildOrder()) {
                parent = positionForOrder.order().getParentOrder().getContract();
            } else {
                parent = positionForOrder.order().getContract();
            }
            if (contract != null && contract == parent
                    && accountSpec.equals(row.accountSpec())
                    && (row instanceof ContractPositionRow)) {
                result = (ContractPositionRow) row;
                break;
            }
        }
        return result;
    }


    @Override
    public void addPositions(feature.activitymonitor.ui.RowList rows, AccountSpec accountSpecification, PositionList<?> positions,
                  MarketDataContract contractCode, boolean strict, RowData rowHint) {
        super.addPositions(rows, accountSpecification, positions, contractCode, strict, rowHint);
        // Only a ContractPositionRow hint gets its orders loaded after the base class adds the
        // positions.
        if (!(rowHint instanceof ContractPositionRow))
            return;
        loadOrders(rows, (ContractPositionRow) rowHint);
    }

    /** A position row placed under a partition row gets the orders of its contract below it. */
    public void attachRow(feature.activitymonitor.ui.ActivityRows rows, PositionRowBase row) {
        // The page's rows are always a RowList (see PartitionPage).
        if (row instanceof ContractPositionRow)
            loadOrders((feature.activitymonitor.ui.RowList) rows, (ContractPositionRow) row);
    }

    /**
     * strict is passed as firstMatch, so strict callers skip the parent-order lookup and also
     * scroll to the new row. The return value is the child index, or 0 when no parent row with a
     * tree node exists.
     */
    private int addOrderRow(feature.activitymonitor.ui.RowList rows, ParentPositionRow child, ContractPositionRow childRow, boolean strict) {
        int index = 0;
        if (childRow == null) {
            childRow = findParentRow(rows, child, strict);
        }
        if (childRow == null || childRow.getTreeNode() == null) {
            ErrorLog.warning("Cannot add order to table without a parent position row: " + child);
        } else {
            index = insertionIndex(childRow, child);
            rows.insertChild(childRow, child, index);
            child.setParent(childRow);
            // Marks the parent's children as loaded once an order row is under it.
            rows.setChildrenLoaded(childRow, true);
            child.order().attachObserver(rowObserver);
            pageEvents.register(child);
            rowTracker.track(child);
            if (strict) {
                getTableView().scrollToRow(rows.indexOf(child));
            }
        }
        return index;
    }

    /**
     * Children that aren't ParentPositionRow are skipped; with no children the list is empty and
     * the result is 0.
     */
    private int insertionIndex(ContractPositionRow parent, ParentPositionRow child) {
        List<ParentPositionRow> childrenList = new ArrayList<ParentPositionRow>();
        ArrayList<RowNode> treeNodes = parent.getTreeNode().getChildren();
        if (treeNodes != null) {
            for (RowNode node : parent.getTreeNode().getChildren()) {
                if (node.getIdentity() != null
                        && node.getIdentity() instanceof ParentPositionRow) {
                    childrenList.add((ParentPositionRow) node.getIdentity());
                }
            }
        }
        int indexToInsertAt = Collections.binarySearch(childrenList, child, rowComparator);
        // Example: with children [a, c] and b between them, binarySearch gives -2, so b goes at 1.
        // An equal element found at 0 puts the new row after it, at 1.
        indexToInsertAt = indexToInsertAt < 0 ? -(indexToInsertAt + 1)  //first item larger than searchedIndex
                : indexToInsertAt + 1;  // found
        return indexToInsertAt;
    }

    /**
     * Fetches the order book's orders for the row's conid and scope, adds group orders, drops
     * foreign child orders and sorts them. Each shown order with the row's account spec that isn't
     * already a child gets a row. Children are marked loaded even when none qualify.
     */
    public void loadOrders(feature.activitymonitor.ui.RowList rows, ContractPositionRow positionsRowWithOrdersToBeLoaded) {
        if (!structureMode) {
            List<Quote> orders = getClient().getOrderManager().getOrderBook().findOrders(positionsRowWithOrdersToBeLoaded.contract().getConid(),
                    positionsRowWithOrdersToBeLoaded.getScope());
            adjustGroupOrders(orders, positionsRowWithOrdersToBeLoaded.contract());
            Collections.sort(orders, orderComparator);
            for (Quote quote : orders) {
                if (shouldShow(quote)
                        && accountSpecOf(quote).equals(positionsRowWithOrdersToBeLoaded.accountSpec())) {
                    if (!containsOrder(positionsRowWithOrdersToBeLoaded, quote)) {
                        addOrderRow(rows, createOrderRow(quote, positionsRowWithOrdersToBeLoaded.contract()),
                                positionsRowWithOrdersToBeLoaded, false);
                    }
                }
            }
            rows.setChildrenLoaded(positionsRowWithOrdersToBeLoaded, true);
        }
    }

    /**
     * Example: a member of a group adds its group order, with the set merging duplicates. A child
     * order whose parent order's contract is a different instance from childContract is removed. A
     * group order already in the list may be added again; containsOrder keeps it from getting two
     * rows.
     */
    private void adjustGroupOrders(List<Quote> orders, MarketDataContract childContract) {
        Set<Quote> groupOrdersToAdd = new HashSet<Quote>();
        Set<Quote> groupOrdersToRemove = new HashSet<Quote>();
        for (Quote order : orders) {
            if (order.belongsToGroup()) {
                groupOrdersToAdd.add(order.getGroupOrder());
            } else if (order.isChildOrder()) {
                if (childContract != order.getParentOrder().getContract()) {
                    groupOrdersToRemove.add(order);
                }
            }
        }
        orders.addAll(groupOrdersToAdd);
        orders.removeAll(groupOrdersToRemove);
    }

    private boolean containsOrder(ContractPositionRow parent, Quote order) {
        boolean result = false;
        for (RowNode node : parent.getTreeNode().getChildren()) {
            // Compares by order id, so every child node's identity must have an order.
            if (order.getOrderId() == node.getIdentity().order().getOrderId()) {
                result = true;
                break;
            }
        }
        return result;
    }

    // static accessors for the helper classes of this page
    static void refreshOrderOf(PartitionOrdersPage page, Quote quote) {
        // Reached only through this accessor, so helper classes can trigger a refresh without
        // access to the private method.
        page.refreshOrder(quote);
    }

    static boolean isInStructureMode(PartitionOrdersPage page) {
        // Lets helper classes read the flag that gates all order display.
        return page.structureMode;
    }

    static void applyStructureMode(PartitionOrdersPage page, boolean structureMode) {
        // Goes through setStructureMode, so the change reloads or refreshes as well as setting the
        // flag.
        page.setStructureMode(structureMode);
    }

    static Comparator getRowComparator() {
        // Returns orderComparator, the comparator loadOrders sorts fetched orders with.
        return orderComparator;
    }

    /**
     * The renderer of the page's order rows: the partition renderer, which indents them under
     * their partitions.
     */
    public TableCellRenderer getOrderRenderer() {
        return getPartitionRenderer();
    }
}
