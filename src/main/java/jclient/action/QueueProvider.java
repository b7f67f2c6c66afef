package jclient.action;

/**
 * The handle of a queue that a feature provides to the action service.
 */
public interface QueueProvider<T> extends ActionHandle<T> {
}
