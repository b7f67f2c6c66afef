package trader.action;

/**
 * A component that locates the orders that a hotkey applies to.
 */
public interface OrderLocator {
	Orders getIOrders();
}
