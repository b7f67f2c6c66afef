package feature.partitions.storage;

import jutils.async.AsyncListener;
import jutils.async.Callback;

/**
 * Hands the answer to a request of the partition storage on to the callback of its caller.
 */
class AsyncResultCallback<T> implements Callback<T> {

    private final AsyncListener<T> target;

    AsyncResultCallback(AsyncListener<T> target) {
        this.target = target;
    }

    @Override
    public void onResult(T result) {
        target.onResult(result);
    }

    @Override
    public void onError(Throwable error) {
        target.onError(error);
    }
}
