package jalrotor.models;

import java.util.Observable;
import java.util.Observer;

/**
 * Receives the result of an asynchronous request. Callers name the delivery either execute or
 * onSuccess; an implementation overrides one of them. onFailure reports an error instead of a
 * result and is ignored unless overridden. As an Observer, a callback takes each notified value.
 */
public interface Callback<T> extends Observer
{
	@Override
	@SuppressWarnings("unchecked")
	default void update(Observable observable, Object value)
	{
		execute((T) value);
	}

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
