package jutils.async;

/**
 * Handles the outcome of an asynchronous operation: handle passes a result to onSuccess, or a
 * failure to onFailure. Each goes by two names (onResult, onError); a subclass overrides one of
 * each pair.
 */
public abstract class AsyncResultHandler<T> {

	protected void onSuccess(T result) {
		onResult(result);
	}

	protected void onResult(T result) {
		onSuccess(result);
	}

	protected void onFailure(Throwable error) {
		onError(error);
	}

	protected void onError(Throwable error) {
		onFailure(error);
	}

	/** With an error the operation failed; otherwise result is its outcome. */
	public final void handle(T result, Throwable error) {
		if (error != null) {
			onFailure(error);
		} else {
			onSuccess(result);
		}
	}
}
