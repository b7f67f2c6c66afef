package jutils.thread;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A fixed number of named daemon threads working off one queue. Idle threads end after a minute
 * and are made again when work comes.
 */
public class ThreadPool implements Executor {
	private final ThreadPoolExecutor executor;
	private final int size;

	private ThreadPool(final String name, int size) {
		this.size = size;
		final AtomicInteger count = new AtomicInteger();
		ThreadFactory factory = new ThreadFactory() {
			@Override
			public Thread newThread(Runnable r) {
				Thread t = new Thread(r, name + "-" + count.incrementAndGet());
				t.setDaemon(true);
				return t;
			}
		};
		executor = new ThreadPoolExecutor(size, size, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), factory);
		executor.allowCoreThreadTimeOut(true);
	}

	public static ThreadPool create(String name, int size) {
		return new ThreadPool(name, size);
	}

	@Override
	public void execute(Runnable task) {
		executor.execute(task);
	}

	/** The number of threads. */
	public int size() {
		return size;
	}

	/** Tasks waiting for a thread. */
	public int queued() {
		return executor.getQueue().size();
	}
}
