package jutils;

/**
 * Told of each event of type T.
 */
public interface Listener<T> extends ChangeHandler<T> {
}
