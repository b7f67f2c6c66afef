package jutils.async;

/**
 * Receives the result or the failure of an asynchronous request.
 */
public interface ResultListener<T> extends AsyncListener<T> {
}
