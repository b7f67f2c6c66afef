package jutils;

/**
 * Decides which items pass.
 */
public interface Filter<T> {

	boolean accept(T item);
}
