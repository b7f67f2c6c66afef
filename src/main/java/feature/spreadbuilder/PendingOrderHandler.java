package feature.spreadbuilder;

import java.util.concurrent.atomic.AtomicBoolean;

import jclient.Quote;

import jfix.OrderSide;

import trader.order.OrderHandler;
import trader.order.OrderManager;

/**
 * Takes the order that the builder has just placed: it gets the side that the builder chose and
 * becomes the builder's spread. The flag tells that it has arrived.
 */
class PendingOrderHandler implements OrderHandler {
    final SpreadBuilder owner;
    final OrderSide side;
    final AtomicBoolean placed;

    PendingOrderHandler(SpreadBuilder owner, OrderSide side, AtomicBoolean placed) {
        this.owner = owner;
        this.side = side;
        this.placed = placed;
    }

    @Override
    public void handle(Quote order, OrderManager manager) {
        order.setSide(side.getCode());
        placed.set(true);
        owner.setSpread(order);
    }
}
