package jalrotor.models;

/**
 * Receives the result of an asynchronous request. Callers name the delivery either execute or
 * onSuccess; an implementation overrides one of them. onFailure reports an error instead of a
 * result and is ignored unless overridden.
 */
public interface Callback<T>
{
	default void execute(T value)
	{
		onSuccess(value);
	}

	default void onSuccess(T value)
	{
		execute(value);
	}

	default void onFailure(Throwable error)
	{
	}
}
