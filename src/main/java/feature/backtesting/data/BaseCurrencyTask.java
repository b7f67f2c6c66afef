/*
 * Passes an already computed value map to a callback, unless the partition data it belongs to has
 * been destroyed by then.
 */
package feature.backtesting.data;

import java.util.Map;

import jutils.async.Callback;

class BaseCurrencyTask implements Runnable {
    final PartitionData data;
    final Callback callback;
    final Map values;

    BaseCurrencyTask(final PartitionData data, final Callback callback, final Map values) {
        this.data = data;
        this.callback = callback;
        this.values = values;
    }

    @Override
    public void run() {
        // The check runs when the task runs, not when it is built, so a task queued before
        // destruction is dropped and the callback then gets neither success nor failure.
        if (PartitionData.getDestroyed(this.data).get()) {
            return;
        }
        callback.onSuccess(this.values);
    }
}
