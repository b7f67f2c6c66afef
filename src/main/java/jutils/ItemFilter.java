package jutils;

/**
 * Tells which items match.
 */
public interface ItemFilter<T> {

	boolean matches(T item);
}
