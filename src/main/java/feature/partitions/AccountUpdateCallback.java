/*
 * Turns a string result into the outcome of a ResultCallback. An empty value means success with
 * TRUE; any other value becomes the message of the failure.
 */
package feature.partitions;

import jalrotor.models.StringPairListener;

import jutils.ErrorLog;
import jutils.async.ResultCallback;

class AccountUpdateCallback implements StringPairListener {

    final PartitionContext manager;
    final ResultCallback callback;

    AccountUpdateCallback(PartitionContext modelTree, ResultCallback modelCallback) {
        manager = modelTree;
        callback = modelCallback;
    }

    @Override
    public void onResult(String id, String value) {
        // The id argument plays no part in the outcome.
        if (ErrorLog.isEmpty(value)) {
            callback.onSuccess(Boolean.TRUE);
        } else {
            callback.onFailure(new Throwable(value));
        }
    }
}
