package jutils;

/**
 * Receives the results, and the failure, of a subscription.
 */
public interface ResultCallback<T> extends jutils.async.ResultCallback<T> {
}
