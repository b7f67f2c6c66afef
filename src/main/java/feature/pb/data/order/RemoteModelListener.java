package feature.pb.data.order;

import feature.backtesting.data.RebalanceData;

import jutils.async.AsyncCallback;
import jutils.async.ResultListener;

/**
 * Keeps the rebalance data that the order task of a remote model loaded, then hands it to the
 * listener that asked for it.
 */
class RemoteModelListener implements AsyncCallback<RebalanceData> {
    final RemoteOrderBase owner;
    final ResultListener<RebalanceData> listener;

    RemoteModelListener(RemoteOrderBase owner, ResultListener<RebalanceData> listener) {
	this.owner = owner;
	this.listener = listener;
    }

    @Override
    public void onSuccess(RebalanceData result) {
	listener.onResult(RemoteOrderBase.storeOrder(owner, result));
    }

    @Override
    public void onFailure(Throwable error) {
	listener.onError(error);
    }
}
