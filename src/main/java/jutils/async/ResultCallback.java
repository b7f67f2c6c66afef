package jutils.async;

/**
 * Receives the result or the failure of an asynchronous request.
 */
public interface ResultCallback<T> extends AsyncCallback<T> {
}
