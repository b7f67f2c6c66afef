/*
 * Order handler that gets its rebalance data from a summary task created by the settings, and
 * keeps the last data received. fetchModel clears the kept data and then runs peekResult, so a
 * fresh task is started. submitOrder passes the kept data and the settings' partition account spec
 * to the base submit, so data must have been fetched first. storeOrder and orderOf give static
 * package access to the kept data.
 */
package feature.pb.data.order;

import feature.backtesting.data.CompositionWeights;
import feature.backtesting.data.RebalanceData;
import feature.backtesting.data.OrderBuildResult;
import feature.portfoliobuilder.ui.BacktestingToolPanel;

import tordenex.SizeRoundPolicy;

import trader.order.OrderRequest;

public abstract class LocalOrderBase extends OrderHandlerBase {

    private RebalanceData order;
    private jutils.async.AsyncTask<RebalanceData, String> orderTask;
    /**
     * Set from outside and read only by isMarkedReady; isReady is not affected.
     */
    private boolean ready;

    public void setReady(boolean ready) {
	this.ready = ready;
    }

    @Override
    public RebalanceData getRules() {
	return order;
    }

    public boolean isMarkedReady() {
	return this.ready;
    }

    public LocalOrderBase(BacktestingToolPanel view, CompositionWeights settings) {
	super(view, settings);
    }

    @Override
    public void submitOrder(OrderRequest task, InvestmentOrderStrategy strategy, double amount, SizeRoundPolicy policy,
	    jutils.async.ResultListener<OrderBuildResult> listener) {
	this.submitOrder(this.getSettings().getAccount().getPartition().getAccountSpec(), strategy, amount, this.order,
		policy, listener);
    }

    @Override
    public void fetchModel(OrderRequest task, jutils.async.ResultListener<RebalanceData> listener) {
	// Clearing first stops peekResult from answering with the old data, so each fetch with mode 0
	// runs a new summary task.
	this.order = null;
	this.peekResult(listener);
    }

    /**
     * With mode 0, kept data answers the listener at once and no task runs; otherwise any previous
     * task is destroyed before a new one is created, so this handler owns at most one summary
     * task.
     */
    private void peekResult(jutils.async.ResultListener<RebalanceData> listener) {
	if (OrderMessage.mode == 0) {
	    if (this.order != null) {
		listener.onResult(order);
		return;
	    }
	}

	if (OrderMessage.mode == 0) {
	    if (this.orderTask != null) {
		this.orderTask.destroy();
		this.orderTask = null;
	    }

	    this.orderTask = this.getSettings().newSummaryTask();
	}
	// The caller's listener is wrapped together with this handler, so the wrapper can reach the
	// kept data through the static accessors.
	this.orderTask.start(new LocalModelListener(this, listener));
    }

    // Used by the model listener.
    static RebalanceData storeOrder(LocalOrderBase owner, RebalanceData order) {
	owner.order = order;
	return order;
    }

    static RebalanceData orderOf(LocalOrderBase owner) {
	return owner.order;
    }

}
