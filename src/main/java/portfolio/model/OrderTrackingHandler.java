/*
 * Order creation events are queued on the manager's model as an OrderAcceptedCallback and end in
 * handleOrder. That method counts only the first call per handler, because it removes this handler
 * from the pending set. It tags the order with the model id and flag, records it and refreshes the
 * order table. Once no handler is pending, it calls onAllOrdersCreated.
 */
package portfolio.model;

import jclient.Quote;
import trader.order.OrderEvent;
import trader.order.OrderHandler;

class OrderTrackingHandler implements OrderHandler {

    final OrderManager orderManager;

    OrderTrackingHandler(OrderManager orderManager) {
        this.orderManager = orderManager;
    }

    @Override
    public void onOrderCreated(Quote order, OrderEvent event) {
        OrderManager.accessModel(orderManager).execute(new OrderAcceptedCallback(this, order));
    }

    // Marks the order as a model order; the model is notified once no handler is pending
    void handleOrder(Quote order) {
        if(!OrderManager.accessPendingHandlers(orderManager).remove(this)) {
            return;
        }
        order.setModelId(Integer.valueOf(OrderManager.accessModel(orderManager).getModelId()));
        order.setModelOrder(true);
        OrderManager.accessCreatedOrders(orderManager).add(order);
        // The table is refreshed after each accepted order, before the completion check.
        OrderManager.accessOrderTable(orderManager).refresh();

        if(OrderManager.accessPendingHandlers(orderManager).isEmpty()) {
            OrderManager.accessModel(orderManager).onAllOrdersCreated();
        }
    }

    // Accessor for other classes of this package
    static void accessHandleOrder(OrderTrackingHandler handler, Quote order) {
        handler.handleOrder(order);
    }
}
