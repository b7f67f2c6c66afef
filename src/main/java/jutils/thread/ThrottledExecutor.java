/*
 * ThreadPoolExecutor that raises its core size to 10 only while an execute call is submitting and
 * then drops it back to 0. With the unbounded queue, this lets each submission start a new thread
 * up to the maximum, and the threads later time out when idle. executeLock serializes execute
 * calls. The executing flag and the idle condition, both guarded by queueLock, make finishing
 * tasks in afterExecute wait while a submission is in progress.
 */
package jutils.thread;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

final class ThrottledExecutor extends ThreadPoolExecutor {
	private final ReentrantLock queueLock = new ReentrantLock();
	private final Condition idle = queueLock.newCondition();
	private boolean executing = false;
	private final ReentrantLock executeLock = new ReentrantLock();

	ThrottledExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime,
			TimeUnit unit, BlockingQueue workQueue, ThreadFactory factory) {

		super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue,
				factory);

	}

	public void execute(Runnable runnable) {
		// Serializing callers keeps one call's reset to 0 from landing between another call's
		// raise and submit.
		executeLock.lock();
		try {
			queueLock.lock();
			try {
				executing = true;
			} finally {
				queueLock.unlock();
			}
			setCorePoolSize(10);
			super.execute(runnable);
			setCorePoolSize(0);
			queueLock.lock();
			try {
				executing = false;
				// Wakes every worker thread held in afterExecute.
				idle.signalAll();
			} finally {
				queueLock.unlock();
			}
		} finally {
			executeLock.unlock();
		}
	}

	protected void afterExecute(Runnable r, Throwable t) {
		super.afterExecute(r, t);
		queueLock.lock();
		try {
			// Wait until a concurrent execute() call has restored the core pool size
			while (executing) {
				try {
					idle.await();
				} catch (InterruptedException e) {
					// An interrupt ends the wait early instead of holding the worker thread.
					break;
				}
			}
		} finally {
			queueLock.unlock();
		}
	}
}
