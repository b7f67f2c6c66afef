package jutils;

/**
 * A daemon thread with a low priority, for work that must not slow the user interface.
 */
public class BackgroundThread extends WorkerThread {

	public BackgroundThread(Runnable task, String name) {
		super(task, name);
		setPriority(Thread.MIN_PRIORITY);
	}
}
