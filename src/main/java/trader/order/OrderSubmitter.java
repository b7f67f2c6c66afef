package trader.order;

import jclient.Quote;

import trader.order.proc.OrderValidationMode;
import trader.order.proc.SubmitOptions;

/**
 * Submits orders of the session to the order manager.
 */
public class OrderSubmitter {
	/**
	 * Places the order and tells the handler.
	 *
	 * @param parent the order the new one belongs to, the order itself when it stands alone
	 * @param ocaScope how the order joins an one-cancels-all group
	 * @return whether the order was taken
	 */
	public boolean placeOrder(Quote order, Quote parent, Object ocaScope, OrderHandler handler,
			OrderValidationMode validation, SubmitOptions options) {
		if (order == null) {
			return false;
		}
		OrderManager manager = OrderManager.getInstance();
		manager.placeOrder(order, parent);
		if (handler != null) {
			handler.handle(order, manager);
			handler.onOrderCreated(order, OrderStatus.CREATED);
		}
		return true;
	}
}
