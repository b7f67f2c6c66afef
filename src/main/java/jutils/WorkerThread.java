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
}
