package jutils.thread;

/**
 * Queue policy that executes each drained item, as TaskRunner does.
 */
public abstract class QueueRunner<T> extends TaskRunner<T> {
}
