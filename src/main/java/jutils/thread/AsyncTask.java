package jutils.thread;

/**
 * Queue policy that executes each drained item.
 */
public abstract class AsyncTask<T> implements Policy<T> {

	public abstract void execute(T item);

	@Override
	public void handle(T item) {
		execute(item);
	}
}
