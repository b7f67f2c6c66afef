package jutils;

/**
 * A thread that always has a name; what it throws is logged.
 */
public class NamedThread extends Thread {

	public NamedThread(String name) {
		super(name);
		init();
	}

	public NamedThread(Runnable task, String name) {
		super(task, name);
		init();
	}

	private void init() {
		setUncaughtExceptionHandler((t, e) -> ErrorLog.error("Uncaught in thread " + t.getName(), e));
	}
}
