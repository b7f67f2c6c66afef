package trader.order;

import java.util.concurrent.ExecutorService;

/**
 * The executor of order work; it shares the order thread.
 */
public final class OrderExecutors {
	public static final ExecutorService EXECUTOR = OrderThreads.EXECUTOR;

	private OrderExecutors() {
	}
}
