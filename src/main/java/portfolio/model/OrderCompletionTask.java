/*
 * Runnable that calls the handler's handleOrder with the stored order when run, so order handling
 * can be queued.
 */
package portfolio.model;

import jclient.Quote;

class OrderCompletionTask implements Runnable {

    final Quote order;

    final ModelOrderHandler owner;

    OrderCompletionTask(ModelOrderHandler owner, Quote order) {
        this.owner = owner;
        this.order = order;
    }

    @Override
    public void run() {
        owner.handleOrder(order);
    }
}
