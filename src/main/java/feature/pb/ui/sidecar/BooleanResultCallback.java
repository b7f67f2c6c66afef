/*
 * Relays an asynchronous boolean outcome to a QuoteFetchTask: any success is delivered as TRUE,
 * whatever value arrived, and a failure passes its error on.
 */
package feature.pb.ui.sidecar;

import jutils.async.ResultListener;

class BooleanResultCallback implements ResultListener<Boolean> {
    final QuoteFetchTask task;

    BooleanResultCallback(QuoteFetchTask quoteFetchTask) {
        this.task = quoteFetchTask;
    }

    @Override
    public void onSuccess(Boolean result) {
        QuoteFetchTask.deliverResult(this.task, Boolean.TRUE);
    }

    @Override
    public void onFailure(Throwable error) {
        QuoteFetchTask.deliverError(this.task, error);
    }
}
