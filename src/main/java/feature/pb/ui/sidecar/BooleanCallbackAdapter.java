/*
 * Adapts a partition callback to a boolean result listener. A successful partition is reported as
 * Boolean.TRUE and the partition itself is dropped; an error is passed on unchanged.
 */
package feature.pb.ui.sidecar;

import feature.partitions.Partition;

import jalrotor.models.Callback;

import jutils.async.ResultListener;

class BooleanCallbackAdapter implements Callback<Partition> {

    final BacktestingToolPanel owner;
    final ResultListener<Boolean> callback;

    BooleanCallbackAdapter(BacktestingToolPanel owner, ResultListener<Boolean> callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Partition partition) {
        this.callback.onSuccess(Boolean.TRUE);
    }

    @Override
    public void onFailure(Throwable error) {
        this.callback.onFailure(error);
    }
}
