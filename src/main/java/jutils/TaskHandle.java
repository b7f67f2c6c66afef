package jutils;

/**
 * The handle of a running task, through which it can be cancelled.
 */
public class TaskHandle extends CancelToken {
}
