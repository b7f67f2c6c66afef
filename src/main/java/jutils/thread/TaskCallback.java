package jutils.thread;

/**
 * Marks the object that a partition update reports to when it is done.
 */
public interface TaskCallback {
}
