package feature.pb.data.order;

import feature.backtesting.data.RebalanceData;

import jutils.async.AsyncCallback;
import jutils.async.ResultListener;

/**
 * Keeps the rebalance data that the summary task of a local model loaded, then hands it to the
 * listener that asked for it.
 */
class LocalModelListener implements AsyncCallback<RebalanceData> {
    final LocalOrderBase owner;
    final ResultListener<RebalanceData> listener;

    LocalModelListener(LocalOrderBase owner, ResultListener<RebalanceData> listener) {
	this.owner = owner;
	this.listener = listener;
    }

    @Override
    public void onSuccess(RebalanceData result) {
	listener.onResult(LocalOrderBase.storeOrder(owner, result));
    }

    @Override
    public void onFailure(Throwable error) {
	listener.onError(error);
    }
}
