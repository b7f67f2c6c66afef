package jutils.async;

/**
 * Receives the outcome of an asynchronous request: a result or a failure. The result and the
 * failure each go by several names; an implementation overrides one name of each pair and the
 * others reach it.
 */
public interface AsyncListener<T> {

	default void onSuccess(T result) {
		onResult(result);
	}

	default void onResult(T result) {
		completed(result);
	}

	default void completed(T result) {
		accept(result);
	}

	default void accept(T result) {
		onSuccess(result);
	}

	default void onFailure(Throwable error) {
		onError(error);
	}

	default void onError(Throwable error) {
		failed(error);
	}

	default void failed(Throwable error) {
		onFailure(error);
	}
}
