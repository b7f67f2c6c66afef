package jalrotor.models;

/**
 * Wrappers that change where a {@link Callback} runs.
 */
public final class Callbacks
{
	private Callbacks()
	{
	}

	/** Delivers each result to the callback on the UI thread. */
	public static <T> Callback<T> wrap(Callback<T> callback)
	{
		return new UiThreadCallback(callback);
	}

	/** Delivers each result to the callback on a background thread, so the caller is not held up. */
	public static <T> Callback<T> of(Callback<T> callback)
	{
		return new AsyncCallback(callback);
	}
}
