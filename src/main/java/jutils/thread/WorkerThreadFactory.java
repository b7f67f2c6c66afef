/*
 * Creates pool threads named from the factory's identity hash and a counter starting at 1, for
 * example SwingWorker-pool-<hash>-thread-1. A new thread inherits the daemon flag and priority of
 * the thread that creates it, so each one is forced to non-daemon and normal priority.
 */
package jutils.thread;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import jutils.NamedThread;

final class WorkerThreadFactory implements ThreadFactory {
	final AtomicInteger threadCounter = new AtomicInteger(1);

	public Thread newThread(final Runnable runnable) {
		StringBuilder builder = new StringBuilder("SwingWorker-pool-");
		builder.append(System.identityHashCode(this));
		builder.append("-thread-");
		builder.append(threadCounter.getAndIncrement());
		
		Thread result = new NamedThread(runnable, builder.toString());
		if (result.isDaemon()) {
			result.setDaemon(false);
		}
		if (result.getPriority() != Thread.NORM_PRIORITY) {
			result.setPriority(Thread.NORM_PRIORITY);
		}
		return result;
	}
}
