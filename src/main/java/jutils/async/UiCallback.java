package jutils.async;

/**
 * A callback of a request made by a window: it must handle both the result and the failure.
 */
public abstract class UiCallback<T> implements AsyncCallback<T> {

	@Override
	public abstract void onSuccess(T result);

	@Override
	public abstract void onFailure(Throwable error);
}
