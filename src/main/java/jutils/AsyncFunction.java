package jutils;

/**
 * Computes the value for an argument and gives it to the callback when ready.
 */
public interface AsyncFunction<A, V> extends Requester<A, V> {
}
