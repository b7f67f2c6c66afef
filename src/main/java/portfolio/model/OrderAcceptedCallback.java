package portfolio.model;

import jclient.Quote;

/**
 * Records a created order of a model on the model's executor.
 */
class OrderAcceptedCallback implements Runnable {
    final OrderTrackingHandler handler;
    final Quote order;

    OrderAcceptedCallback(OrderTrackingHandler handler, Quote order) {
        this.handler = handler;
        this.order = order;
    }

    @Override
    public void run() {
        OrderTrackingHandler.accessHandleOrder(handler, order);
    }
}
