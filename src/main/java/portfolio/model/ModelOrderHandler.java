/*
 * Order creation events are moved onto the tracker's model through its execute method and handled
 * there in handleOrder. Only the first call per handler counts, because it removes this handler
 * from the tracker's pending set. The order is tagged with the model id and flag and recorded.
 * Once the pending set is empty, the model's onOrdersCreated is called.
 */
package portfolio.model;

import jclient.Quote;
import trader.order.OrderEvent;
import trader.order.OrderHandler;

class ModelOrderHandler implements OrderHandler {

    final ModelOrderTracker tracker;

    ModelOrderHandler(ModelOrderTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onOrderCreated(Quote order, OrderEvent event) {
        ModelOrderTracker.accessModel(tracker).execute(new OrderCompletionTask(this, order));
    }

    // Marks the order as a model order; the model is notified once no handler is pending
    void handleOrder(Quote order) {
        // A repeated event for a handler that is already removed does nothing.
        if(!ModelOrderTracker.accessPendingHandlers(tracker).remove(this)) {
            return;
        }
        order.setModelId(Integer.valueOf(ModelOrderTracker.accessModel(tracker).getId()));
        order.setModelOrder(true);
        ModelOrderTracker.accessCreatedOrders(tracker).add(order);
        if(ModelOrderTracker.accessPendingHandlers(tracker).isEmpty()) {
            ModelOrderTracker.accessModel(tracker).onOrdersCreated();
        }
    }
}
