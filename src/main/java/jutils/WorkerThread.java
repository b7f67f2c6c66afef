package jutils;

/**
 * A daemon thread that works in the background and does not keep the client running.
 */
public class WorkerThread extends NamedThread {

	public WorkerThread(String name) {
		super(name);
		setDaemon(true);
	}

	public WorkerThread(Runnable task, String name) {
		super(task, name);
		setDaemon(true);
	}

	/** Sleeps; false when the sleep was interrupted, and the thread then keeps its interrupt flag. */
	public boolean pause(int millis) {
		try {
			Thread.sleep(millis);
			return true;
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			return false;
		}
	}
}
