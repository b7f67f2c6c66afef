package jutils;

/**
 * Provides the current value each time it is asked.
 */
public interface Provider<T> {

	T get();
}
