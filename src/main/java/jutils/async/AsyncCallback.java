package jutils.async;

/**
 * The callback of an asynchronous request.
 */
public interface AsyncCallback<T> extends ResultListener<T> {
}
