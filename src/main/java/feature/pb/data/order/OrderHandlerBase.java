package feature.pb.data.order;

import feature.backtesting.data.CompositionWeights;
import feature.backtesting.data.MarginInfo;
import feature.backtesting.data.OrderTotals;
import feature.backtesting.data.PortfolioModel;
import feature.backtesting.data.PreviewContext;
import feature.backtesting.data.PreviewState;
import feature.backtesting.data.PriceRange;
import feature.backtesting.data.RebalanceData;
import feature.backtesting.data.RestrictedItem;
import feature.backtesting.data.OrderBuildResult;
import feature.partitions.Partition;
import feature.portfoliobuilder.ui.BacktestingToolPanel;
import feature.pb.ui.sidecar.OrdersSnapshot;

import jalrotor.def.AccountSpec;
import jalrotor.models.Callback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.SwingUtilities;

import tordenex.SizeRoundPolicy;

import jclient.AppContext;
import jclient.ClientSession;

/**
 * Base for order handlers. It holds the settings and the view, and keeps the latest OrderBuildResult,
 * which starts as OrderBuildResult.EMPTY and is reset to it by refresh.
 */
public abstract class OrderHandlerBase implements PortfolioModel {
    private final CompositionWeights	 store;
    private final BacktestingToolPanel view;
    private OrderBuildResult		 result	= OrderBuildResult.EMPTY;
    private double		 requestedAmount = Double.MAX_VALUE;

    @Override
    public CompositionWeights getSettings() {
	return store;
    }

    @Override
    public BacktestingToolPanel getView() {
	return view;
    }

    @Override
    public Partition getPartition() {
	return getSettings().getAccount().getPartition();
    }

    @Override
    public OrderBuildResult getResult() {
	return this.result;
    }

    /**
     * The preview of the latest result for the partition's account: its orders, the rebalance data
     * they were built from, the amount asked for and the one the orders come to, and the price range
     * of their margin. Trading is allowed when the rebalance data is valid.
     */
    @Override
    public PreviewState getState() {
	OrderBuildResult flags = this.result;
	Partition partition = getPartition();
	RebalanceData input = flags.getInput();
	PreviewContext context = new PreviewContext(partition == null ? AccountSpec.DEFAULT : partition.getAccountSpec(), isDivest(),
		input != null && input.isValid(), false, Collections.<String>emptyList(), Collections.<RestrictedItem>emptyList());
	OrderTotals orders = flags.getOrders();
	double actualAmount = flags == OrderBuildResult.EMPTY ? Double.MAX_VALUE : orders.getFirstValue() + orders.getSecondValue();
	return new PreviewState(context, orders, input, null, requestedAmount, actualAmount, false, false, flags.getPriceRange());
    }

    /**
     * True for a handler whose orders take money out of the partition.
     */
    protected boolean isDivest() {
	return false;
    }

    @Override
    public boolean isReady() {
	// Not ready by default; subclasses override this.
	return false;
    }

    static protected ClientSession getDefaultClient() {
	return AppContext.getInstance().getSession();
    }

    public OrderHandlerBase(BacktestingToolPanel view, CompositionWeights settings) {
	super();
	this.store = settings;
	this.view = view;
    }

    protected void submitOrder(AccountSpec accountSpec, InvestmentOrderStrategy strategy, double amount, RebalanceData info,
	    SizeRoundPolicy policy, jutils.async.ResultListener<OrderBuildResult> listener) {
	// Each submission builds a fresh result from the rebalance data and rounding policy. The
	// stored result is replaced only when publishOrderResult runs.
	OrderBuildResult result = new OrderBuildResult(info, policy);
	this.requestedAmount = amount;
	if (OrderMessage.mode == 0) {
	    // Data that is not valid goes to calculation, which publishes through ResultForwarder.
	    // Valid data publishes empty buy and sell lists with no margin straight away.
	    if (info.isValid() == false) {
		new RebalanceCalculator().calculate(accountSpec, strategy, amount, result.getInput(),
			new ResultForwarder(this, result, listener));
		return;
	    } else
		publishOrderResult(Collections.emptyList(), Collections.emptyList(), null, result, listener);
	}
    }

    /**
     * Stores the result and notifies the listener, if any, in the UI thread.
     */
    protected void publishOrderResult(List<OrderItem> buy, List<OrderItem> sell, MarginInfo margin, OrderBuildResult result,
	    jutils.async.ResultListener<OrderBuildResult> listener) {
	// Stored first, so resultOf and requestConfirm work on this same object.
	this.result = result;
	result.setTotals(new OrderTotals(buy, sell));
	result.setPriceRange(new PriceRange(margin));
	this.result.recalculate();

	if (listener != null) {
	    // The listener runs later on the Swing event thread, not before this method returns.
	    SwingUtilities.invokeLater(new ResultNotifier(this, listener, result));
	}
    }

    @Override
    public void refresh() {
	this.result = OrderBuildResult.EMPTY;
    }

    /**
     * Remaps both order lists to the snapshot. The listener gets false if
     * nothing changed, true otherwise.
     */
    @Override
    public void requestConfirm(OrdersSnapshot snapshot, Callback<Boolean> listener) {

	// Non-short-circuit | so both lists are always remapped, even when the first one already
	// changed.
	boolean modified = remapItems(snapshot, this.result.getOrders().getPrimaryOrders())
		| remapItems(snapshot, this.result.getOrders().getSecondaryOrders());

	if (OrderMessage.mode == 0) {
	    if (!modified) {
		listener.execute(false);
		return;
	    }
	    // When both lists are empty, no margin request is made and the price range is cleared
	    // instead.
	    if (result.getOrders().getPrimaryOrders().isEmpty() && result.getOrders().getSecondaryOrders().isEmpty()) {
		this.result.setPriceRange(PriceRange.EMPTY);
		listener.execute(true);
		return;
	    }
	}

	// Otherwise the margin is recalculated, and OrderCompletionListener sets the price range and
	// reports true.
	List<OrderItem> primaryOrders = result.getOrders().getPrimaryOrders();
	WhatIfMarginCheck.calculateMargin(primaryOrders, result.getOrders().getSecondaryOrders(),
		new OrderCompletionListener(this, listener));
    }

    /**
     * Refills the list in place with the snapshot's item for each order, keeping order and length.
     * It reports a change when any item is not the same instance. With a null snapshot it reports
     * a change only if the list held items.
     */
    private static boolean remapItems(OrdersSnapshot snapshot, List<OrderItem> items) {
	// Copied first because items is cleared and refilled during the loop.
	List<OrderItem> ticket = new ArrayList<>(items);
	items.clear();
	boolean modified = false;

	if (snapshot == null) {
	    // Without a snapshot the items are dropped.
	    modified = !ticket.isEmpty();
	} else
	    for (OrderItem order : ticket) {
		OrderItem newState = snapshot.getOrder(order.getOrder());
		items.add(newState);

		if (OrderMessage.mode == 0) {
		    if (newState != order)
			modified = true;
		}
	    }
	return modified;
    }

    // Used by the margin callback.
    static OrderBuildResult resultOf(OrderHandlerBase owner) {
	return owner.result;
    }

}
