package feature.spreadbuilder;

import jclient.Quote;

import jutils.ErrorLog;

import trader.order.OrderEvent;
import trader.order.OrderHandler;
import trader.order.OrderManager;
import trader.order.OrderStatus;

/**
 * Hands the orders on to a handler; a failure of the handler is logged rather than thrown.
 */
class WrappedOrderHandler implements OrderHandler {
    final OrderHandler handler;

    WrappedOrderHandler(OrderHandler handler) {
        this.handler = handler;
    }

    @Override
    public void handle(Quote order, OrderManager manager) {
        try {
            handler.handle(order, manager);
        } catch (RuntimeException e) {
            ErrorLog.error("Spread order handling failed", e);
        }
    }

    @Override
    public void onOrderCreated(Quote order, OrderStatus status) {
        try {
            handler.onOrderCreated(order, status);
        } catch (RuntimeException e) {
            ErrorLog.error("Spread order handling failed", e);
        }
    }

    @Override
    public void onOrderCreated(Quote order, OrderEvent event) {
        try {
            handler.onOrderCreated(order, event);
        } catch (RuntimeException e) {
            ErrorLog.error("Spread order handling failed", e);
        }
    }
}
