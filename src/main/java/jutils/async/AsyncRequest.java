package jutils.async;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A request to the server whose answers go to its listeners. start runs the hooks onStart,
 * request and execute in turn; a subclass overrides the one that sends its request, and calls
 * setResult or setError for each answer. A connection-aware request wants onConnectionChanged on
 * every change of the connection.
 */
public abstract class AsyncRequest<T> implements Request<T> {
	private final List<AsyncListener<T>> listeners = new CopyOnWriteArrayList<AsyncListener<T>>();
	private volatile boolean connectionAware;
	private volatile boolean destroyed;
	private T result;

	@Override
	public void addListener(AsyncListener<T> listener) {
		listeners.add(listener);
	}

	public void removeListener(AsyncListener<T> listener) {
		listeners.remove(listener);
	}

	protected List<AsyncListener<T>> getListeners() {
		return listeners;
	}

	@Override
	public void start() {
		onStart();
		request();
		execute();
	}

	protected void onStart() {
	}

	protected void request() {
	}

	protected void execute() {
	}

	protected void onConnectionChanged(boolean connected) {
	}

	public void setConnectionAware(boolean connectionAware) {
		this.connectionAware = connectionAware;
	}

	/** Keeps the answer and gives it to every listener. */
	protected void setResult(T value) {
		if (destroyed) {
			return;
		}
		result = value;
		for (AsyncListener<T> l : listeners) {
			l.onResult(value);
		}
	}

	protected void setError(Throwable error) {
		if (destroyed) {
			return;
		}
		for (AsyncListener<T> l : listeners) {
			l.onError(error);
		}
	}

	/** The last answer, or null before the first. */
	public T getResult() {
		return result;
	}

	public boolean isDestroyed() {
		return destroyed;
	}

	/** Drops the listeners; later answers go nowhere. */
	@Override
	public void destroy() {
		destroyed = true;
		listeners.clear();
	}
}
