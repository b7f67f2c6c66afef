package jutils.thread;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import jutils.ErrorLog;

/**
 * A thread that works off the tasks added to it, one at a time, in order. With a lock object each
 * task runs while holding it. What a task throws is logged and the thread goes on.
 */
public abstract class PoolCleanerThreadBase<T> extends Thread {
	private final BlockingQueue<T> tasks = new LinkedBlockingQueue<T>();
	private final Object lock;

	protected PoolCleanerThreadBase(String name, ThreadGroup group, Object lock) {
		this(name, group, lock, true);
	}

	protected PoolCleanerThreadBase(String name, ThreadGroup group, Object lock, boolean daemon) {
		super(group, name);
		this.lock = lock;
		setDaemon(daemon);
	}

	protected abstract void runTask(T task) throws Exception;

	public void add(T task) {
		tasks.add(task);
	}

	@Override
	public void run() {
		while (!isInterrupted()) {
			T task;
			try {
				task = tasks.take();
			} catch (InterruptedException e) {
				break;
			}
			try {
				if (lock != null) {
					synchronized (lock) {
						runTask(task);
					}
				} else {
					runTask(task);
				}
			} catch (Exception e) {
				ErrorLog.error("Task failed in " + getName(), e);
			}
		}
	}
}
