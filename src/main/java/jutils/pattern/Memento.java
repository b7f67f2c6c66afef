package jutils.pattern;

/**
 * Keeps the state of an object, to be put back later.
 */
public interface Memento<T> extends StateKeeper<T> {
}
