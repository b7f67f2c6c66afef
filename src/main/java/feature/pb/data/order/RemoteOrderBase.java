/*
 * Order handler that gets its rebalance data from an order task the settings build for an
 * OrderRequest, and keeps the last data received. fetchModel drops the kept data so that a new
 * task runs. submitOrder first requests the data, reusing the kept copy when present, and a
 * RemoteModelOrderSubmitter holds the submit arguments until the data arrives. orderOf and
 * storeOrder give package classes static access to the kept data.
 */
package feature.pb.data.order;

import feature.backtesting.data.CompositionWeights;
import feature.backtesting.data.RebalanceData;
import feature.backtesting.data.OrderBuildResult;
import feature.portfoliobuilder.ui.BacktestingToolPanel;

import jalrotor.def.AccountSpec;

import tordenex.SizeRoundPolicy;

import trader.order.OrderRequest;

public abstract class RemoteOrderBase extends OrderHandlerBase {
    private RebalanceData order;

    private jutils.async.AsyncTask<RebalanceData, String> orderTask;

    @Override
    public RebalanceData getRules() {
	return order;
    }

    /**
     * SymbolOrderBase overrides this to use its fixed partition instead of the settings' account
     * partition.
     */
    protected AccountSpec getAccountSpec() {
	return getSettings().getAccount().getPartition().getAccountSpec();
    }

    public RemoteOrderBase(BacktestingToolPanel view, CompositionWeights settings) {
	super(view, settings);
    }

    @Override
    public void submitOrder(OrderRequest task, InvestmentOrderStrategy strategy, double amount, SizeRoundPolicy policy,
	    jutils.async.ResultListener<OrderBuildResult> listener) {

	// Submission first obtains the rebalance data; RemoteModelOrderSubmitter receives it together with the
	// submit arguments.
	this.requestOrder(task, new RemoteModelOrderSubmitter(this, strategy, amount, policy, listener));
    }

    @Override
    public void fetchModel(OrderRequest task, jutils.async.ResultListener<RebalanceData> listener) {
	// Clearing first makes requestOrder skip the cached data, so with mode 0 a fresh order task
	// runs.
	this.order = null;
	this.requestOrder(task, listener);
    }

    /**
     * With mode 0, kept data answers the listener synchronously; otherwise any old task is
     * destroyed and a new one is built for the request. Because of this, submitOrder reuses data
     * from an earlier fetch unless fetchModel has cleared it.
     */
    protected void requestOrder(OrderRequest task, jutils.async.ResultListener<RebalanceData> listener) {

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
	    this.orderTask = this.getSettings().newOrderTask(task);
	}
	this.orderTask.start(new RemoteModelListener(this, listener));

    }

    // Used by the model listener.
    static RebalanceData orderOf(RemoteOrderBase owner) {
	return owner.order;
    }

    /**
     * Returns its argument after storing it, so a caller can store and forward the data in one
     * expression.
     */
    static RebalanceData storeOrder(RemoteOrderBase owner, RebalanceData order) {
	owner.order = order;
	return order;
    }

}
