package jcolumn;

/**
 * A source of values of type T.
 */
public interface REMAINDER<T> {
}
