/*
 * Defers order creation: when run, it asks the OrderManager singleton to create an order for the
 * contract with the given creator, and hands the listener along to receive creation events.
 */
package portfolio.model;

import jclient.MarketDataContract;
import jclient.OrderCreator;
import trader.order.OrderHandler;
import trader.order.OrderManager;

final class OrderCreationTask implements Runnable {

    final MarketDataContract contract;

    final OrderCreator creator;

    final OrderHandler listener;

    OrderCreationTask(MarketDataContract contract, OrderCreator creator, OrderHandler listener) {
        this.contract = contract;
        this.creator = creator;
        this.listener = listener;
    }

    @Override
    public void run() {
        OrderManager.getInstance().createOrder(contract, creator, listener);
    }
}
