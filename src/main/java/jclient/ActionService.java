package jclient;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import jclient.action.ActionHandle;
import jutils.thread.BoundedQueue;
import jutils.thread.TaskQueue;

/**
 * Keeps the action queues of the features, one for each handle: a queue is created with its
 * handle and destroyed when the handle is removed.
 */
public class ActionService {
    private final Map<Integer, BoundedQueue<?>> m_queues = new ConcurrentHashMap<Integer, BoundedQueue<?>>();

    /** The queue of the handle, created on first use. */
    @SuppressWarnings("unchecked")
    public <T> TaskQueue<T> create(ActionHandle<T> handle) {
        return (TaskQueue<T>) m_queues.computeIfAbsent(handle.getId(), id -> handle.createQueue());
    }

    /** Drops the queue of the handle and stops it. */
    public void remove(ActionHandle<?> handle) {
        BoundedQueue<?> queue = m_queues.remove(handle.getId());
        if (queue != null) {
            queue.destroy();
        }
    }
}
