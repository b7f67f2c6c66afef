package jutils.thread;

/**
 * Queue policy that consumes each drained item.
 */
public abstract class QueueConsumer<T> implements Policy<T> {

	public abstract void consume(T item);

	@Override
	public void handle(T item) {
		consume(item);
	}
}
