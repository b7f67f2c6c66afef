package jalrotor.models;

/**
 * Adapts a callback that updates the UI to a request that answers on any thread: the result
 * reaches the callback on the UI thread.
 */
public final class CallbackAdapter
{
	private CallbackAdapter()
	{
	}

	public static <T> Callback<T> adapt(Callback<T> callback)
	{
		return Callbacks.wrap(callback);
	}
}
