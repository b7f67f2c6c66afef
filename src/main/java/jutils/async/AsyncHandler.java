package jutils.async;

/**
 * A callback that must handle both the result and the error.
 */
public abstract class AsyncHandler<T> implements AsyncCallback<T> {

	@Override
	public abstract void onResult(T result);

	@Override
	public abstract void onError(Throwable error);
}
