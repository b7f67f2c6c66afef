package jclient.action;

/**
 * The handle of a queue that runs the actions posted to it.
 */
public interface QueueAction<T> extends ActionHandle<T> {
}
