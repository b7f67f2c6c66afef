package jutils.health;

/**
 * A task with a name, which shows in the log and in thread dumps while it runs.
 */
public class NamedTask implements Runnable {
	private final String name;
	private final Runnable task;

	public NamedTask(String name, Runnable task) {
		this.name = name;
		this.task = task;
	}

	public String getName() {
		return name;
	}

	/** Runs the task with the thread named after it, and puts the thread's name back after. */
	@Override
	public void run() {
		Thread t = Thread.currentThread();
		String old = t.getName();
		t.setName(old + " [" + name + "]");
		try {
			task.run();
		} finally {
			t.setName(old);
		}
	}

	@Override
	public String toString() {
		return name;
	}
}
