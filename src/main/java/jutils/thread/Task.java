package jutils.thread;

/**
 * Takes items of work to be handled later, in order.
 */
public interface Task<T> {

	void enqueue(T item);
}
