package jutils.thread;

/**
 * Queue policy that accepts each drained item.
 */
public abstract class AsyncConsumer<T> implements Policy<T> {

	public abstract void accept(T item);

	@Override
	public void handle(T item) {
		accept(item);
	}
}
