package jutils.thread;

/**
 * A queue of work that also runs posted tasks, in order with its other items.
 */
public interface TaskQueue<T> extends Task<T> {

	void post(Runnable task);
}
