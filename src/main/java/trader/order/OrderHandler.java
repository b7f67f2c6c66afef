package trader.order;

import jclient.Quote;

/**
 * Hears about orders that the order manager creates. A handler overrides the calls it needs;
 * the others do nothing.
 */
public interface OrderHandler {
	/** The order was created and is handed over with the manager that made it. */
	default void handle(Quote order, OrderManager manager) {
	}

	/** The creation of the order ended with the status. */
	default void onOrderCreated(Quote order, OrderStatus status) {
	}

	/** Something happened to the created order. */
	default void onOrderCreated(Quote order, OrderEvent event) {
	}
}
