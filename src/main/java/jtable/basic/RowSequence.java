package jtable.basic;

/**
 * Rows in display order.
 */
public interface RowSequence<T> extends Iterable<T> {

	int size();

	T get(int index);
}
