package portfolio.model;

import jclient.Contract2;
import jclient.OrderCreator;
import trader.order.OrderHandler;
import trader.order.OrderManager;

final class OrderCreationTask implements Runnable {

    final Contract2 contract;

    final OrderCreator creator;

    final OrderHandler listener;

    OrderCreationTask(Contract2 contract, OrderCreator creator, OrderHandler listener) {
        this.contract = contract;
        this.creator = creator;
        this.listener = listener;
    }

    @Override
    public void run() {
        // The order is created through the OrderManager singleton when the task runs; the listener
        // receives the creation events.
        OrderManager.getInstance().createOrder(contract, creator, listener);
    }
}
