/*
 * Completes an account deletion. An empty result string reports success with TRUE and then tells
 * the context that the spec's account was deleted. Any other string fails the callback with that
 * string as the message.
 */
package feature.partitions;

import jalrotor.def.AccountSpec;
import jalrotor.models.StringPairListener;

import jutils.ErrorLog;
import jutils.async.ResultCallback;

class DeleteAccountCallback implements StringPairListener {

    final PartitionContext manager;
    final ResultCallback callback;
    final AccountSpec spec;

    DeleteAccountCallback(PartitionContext modelTree, ResultCallback modelCallback, AccountSpec model) {
        manager = modelTree;
        callback = modelCallback;
        spec = model;
    }

    @Override
    public void onResult(String id, String value) {
        if (ErrorLog.isEmpty(value)) {
            // The callback hears of success before the context is told of the deletion.
            callback.onSuccess(Boolean.TRUE);
            manager.onAccountDeleted(spec.getAccount());
        } else {
            // On failure the context is not told anything.
            callback.onFailure(new Throwable(value));
        }
    }

}
