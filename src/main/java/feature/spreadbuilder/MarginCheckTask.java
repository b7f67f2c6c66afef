package feature.spreadbuilder;

import jclient.AppContext;
import jclient.OrderCreator;
import jclient.Quote;

/**
 * Asks for the margin of the spread: a preview of its order, which is not transmitted.
 */
class MarginCheckTask implements Runnable {
    final SpreadBuilder owner;
    final Quote spread;

    MarginCheckTask(SpreadBuilder owner, Quote spread) {
        this.owner = owner;
        this.spread = spread;
    }

    @Override
    public void run() {
        OrderCreator creator = new OrderCreator(owner.getTab().getOrderSource());
        creator.setPreview(true);
        creator.setAutoSubmit(false);
        creator.setQuantity(spread.getQuantity());
        AppContext.getInstance().getOrderManager().placeOrder(spread.getContract(), creator, null);
    }
}
