package jutils.thread;

import java.util.concurrent.Executor;

/**
 * Executors factory, provides executors to be used for async execution.
 * 
 *
 */
public class ThreadExecutors {

	/**
	 * Both executors are stateless single instances shared by every caller.
	 */
	private static final Executor DIRECT = new DirectExecutor();
	private static final Executor SWING = new SwingExecutor();
	
	/**
	 * Returns an executor that executes the commands on SwingThread.
	 */
	public static Executor swingExecutor() {
		return SWING;
	}

	/**
	 * Returns an executor that executes the commands on the current thread ( a.k.a CallerThread)
	 */
	public static Executor directExecutor() {
		return DIRECT;
	}
	
	/**
	 * Throws even when invoked through reflection, so the class is never instantiated.
	 */
	private ThreadExecutors() {
		//to prevent instantion
		throw new AssertionError();
	}
}
