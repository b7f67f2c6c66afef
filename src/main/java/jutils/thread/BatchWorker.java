package jutils.thread;

/**
 * Queue policy that processes the drained items that it should process, skipping the others.
 */
public abstract class BatchWorker<T> implements Policy<T> {

	public abstract boolean shouldProcess(T item);

	public abstract void process(T item);

	@Override
	public void handle(T item) {
		if (shouldProcess(item)) {
			process(item);
		}
	}
}
