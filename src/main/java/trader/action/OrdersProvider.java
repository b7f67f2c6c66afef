package trader.action;

/**
 * A context that has orders of its own.
 */
public interface OrdersProvider {
	Orders getIOrders();
}
