package jutils;

/**
 * Gives a value that is read on the Swing thread.
 */
public interface EDTValueSource<T> {

	T get();
}
