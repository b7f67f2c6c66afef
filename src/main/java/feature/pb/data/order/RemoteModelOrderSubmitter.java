package feature.pb.data.order;

import feature.backtesting.data.RebalanceData;
import feature.backtesting.data.OrderBuildResult;

import jutils.async.ResultListener;

import tordenex.SizeRoundPolicy;

/**
 * Waits for the rebalance data of a remote model, then submits the order with the arguments that
 * the submission was given.
 */
class RemoteModelOrderSubmitter implements ResultListener<RebalanceData> {
    final RemoteOrderBase owner;
    final InvestmentOrderStrategy strategy;
    final double amount;
    final SizeRoundPolicy policy;
    final ResultListener<OrderBuildResult> listener;

    RemoteModelOrderSubmitter(RemoteOrderBase owner, InvestmentOrderStrategy strategy, double amount, SizeRoundPolicy policy,
	    ResultListener<OrderBuildResult> listener) {
	this.owner = owner;
	this.strategy = strategy;
	this.amount = amount;
	this.policy = policy;
	this.listener = listener;
    }

    @Override
    public void onResult(RebalanceData data) {
	owner.submitOrder(owner.getAccountSpec(), strategy, amount, data, policy, listener);
    }

    @Override
    public void onError(Throwable error) {
	listener.onError(error);
    }
}
