package jutils;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Makes threads named after a base name and a number, e.g. "IA-Initializer-1".
 */
public class NamedThreadFactory implements ThreadFactory {
	private final String name;
	private final boolean daemon;
	private final AtomicInteger count = new AtomicInteger();

	public NamedThreadFactory(String name, boolean daemon) {
		this.name = name;
		this.daemon = daemon;
	}

	@Override
	public Thread newThread(Runnable task) {
		Thread t = new NamedThread(task, name + "-" + count.incrementAndGet());
		t.setDaemon(daemon);
		return t;
	}
}
