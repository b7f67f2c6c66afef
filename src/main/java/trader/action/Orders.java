package trader.action;

import trader.common.OrderList;

/**
 * The orders that a view works on.
 */
public interface Orders {
	/** A view without orders. */
	Orders NONE = () -> OrderList.EMPTY;

	/** Returns the orders that the view's order actions apply to. */
	OrderList getActiveOrders();
}
