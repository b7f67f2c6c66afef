package jutils;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs tasks on background daemon threads; what a task throws is logged.
 */
public final class BackgroundExecutor implements Executor {
	public static final BackgroundExecutor INSTANCE = new BackgroundExecutor();

	private final ExecutorService pool = Executors.newCachedThreadPool(new NamedThreadFactory("Background", true));

	private BackgroundExecutor() {
	}

	@Override
	public void execute(final Runnable task) {
		pool.execute(() -> ErrorLog.runSafely(task));
	}
}
