package jutils;

/**
 * Reads and writes one value.
 */
public interface Accessor<T> {

	T get();

	void set(T value);
}
