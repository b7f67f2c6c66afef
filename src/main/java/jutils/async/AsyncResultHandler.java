package jutils.async;

/**
 * Handles the outcome of an asynchronous operation: handle passes a result to onSuccess, or a
 * failure to onFailure.
 */
public abstract class AsyncResultHandler<T> {

	protected abstract void onSuccess(T result);

	protected abstract void onFailure(Throwable error);

	/** With an error the operation failed; otherwise result is its outcome. */
	public final void handle(T result, Throwable error) {
		if (error != null) {
			onFailure(error);
		} else {
			onSuccess(result);
		}
	}
}
