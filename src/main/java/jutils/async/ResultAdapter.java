package jutils.async;

/**
 * A result listener that must handle both the result and the error.
 */
public abstract class ResultAdapter<T> implements ResultListener<T> {

	@Override
	public abstract void onResult(T result);

	@Override
	public abstract void onError(Throwable error);
}
