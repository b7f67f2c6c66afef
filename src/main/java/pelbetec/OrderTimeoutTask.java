package pelbetec;

import jclient.Quote;

import jutils.ErrorLog;

/**
 * Reports an order that is still pending when the time it may take to be acknowledged is over.
 */
class OrderTimeoutTask implements Runnable {
    final OrderStateObserver owner;

    OrderTimeoutTask(OrderStateObserver owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Quote order = OrderStateObserver.getOrder(owner);
        if (order.isPending()) {
            ErrorLog.warn("The order is still pending after 5 seconds: " + order);
        }
    }
}
