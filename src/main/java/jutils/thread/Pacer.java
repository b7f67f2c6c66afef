package jutils.thread;

/**
 * Runs a task periodically between start and stop.
 */
public interface Pacer extends ActionTarget {

	public void start();

	public void stop();
}
