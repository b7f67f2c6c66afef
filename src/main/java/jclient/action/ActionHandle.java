package jclient.action;

import jutils.thread.BoundedQueue;

/**
 * Names a queue of actions and creates it; the action service keeps one queue per handle.
 */
public interface ActionHandle<T> {
    int getId();

    String getName();

    BoundedQueue<T> createQueue();
}
