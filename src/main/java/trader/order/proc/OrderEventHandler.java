package trader.order.proc;

import jclient.Quote;

import trader.order.OrderContext;

/**
 * Hears the events of an order placed for a context.
 */
public interface OrderEventHandler {
	void onEvent(OrderContext order, Quote quote);
}
