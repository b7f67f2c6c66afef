package jutils;

/**
 * Gives the current value each time it is asked.
 */
public interface ValueProvider<T> {

	T getValue();
}
