package jutils;

/**
 * Holds an item of type T.
 */
public interface Holder<T> {
}
