package jutils.thread;

/**
 * Queue policy that handles each drained item itself.
 */
public abstract class ItemHandler<T> implements Policy<T> {

	@Override
	public abstract void handle(T item);
}
