package feature.pb.ui.sidecar;

import feature.benchmarker.snapshot.PriceFetcher;
import feature.benchmarker.snapshot.PricesSnapshot;
import feature.benchmarker.snapshot.SnapshotBuilder;
import feature.benchmarker.snapshot.SnapshotData;
import feature.benchmarker.snapshot.SnapshotHandler;

import jclient.MarketDataContract;
import jclient.Quote;

import jutils.async.BackgroundTask;

import trader.common.tag.TimeTagLabels;

/**
 * Prepares the orders of an executor: it takes a price snapshot of the orders' contracts, so that
 * each order is priced when it is placed, and ends with TRUE once the prices are in.
 */
class QuoteFetchTask extends BackgroundTask<Boolean, String> {
    final AsyncExecutor owner;

    QuoteFetchTask(AsyncExecutor owner) {
        this.owner = owner;
    }

    @Override
    protected void doWork() {
        setProgress(TimeTagLabels.LOADING_MESSAGE.getText());
        final BooleanResultCallback callback = new BooleanResultCallback(this);
        SnapshotBuilder builder = new SnapshotBuilder();
        for (Quote order : owner.orders.getOrders()) {
            MarketDataContract contract = order.getContract();
            if (!MarketDataContract.isEmpty(contract)) {
                builder.add(contract, contract.needsAllPrices() ? PricesSnapshot.Type.ALL : PricesSnapshot.Type.CREDITMAN_OR_MARK);
            }
        }
        new PriceFetcher(builder, new SnapshotHandler() {
            @Override
            public void onSnapshot(SnapshotData data) {
                callback.onSuccess(Boolean.TRUE);
            }
        }).start();
    }

    static void deliverResult(QuoteFetchTask task, Boolean result) {
        task.complete(result);
    }

    static void deliverError(QuoteFetchTask task, Throwable error) {
        task.fail(error);
    }
}
