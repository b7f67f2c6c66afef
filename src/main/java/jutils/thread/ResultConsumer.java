package jutils.thread;

/**
 * Takes each result handed to it.
 */
public interface ResultConsumer<R> {

	void consume(R result) throws Exception;
}
