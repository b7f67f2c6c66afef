package jutils;

/**
 * Subscribed to events of type T.
 */
public interface Subscriber<T> extends Listener<T> {
}
