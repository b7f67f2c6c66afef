package jutils.thread;

/**
 * The queue through which a visitor's work is handed on.
 */
public interface TaskHandle<T> extends Task<T> {
}
