package trader.order;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The thread that order work runs on, one task after another.
 */
public final class OrderThreads {
	public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(task -> {
		Thread thread = new Thread(task, "Orders");
		thread.setDaemon(true);
		return thread;
	});

	private OrderThreads() {
	}
}
