package feature.backtesting.data;

import trader.order.Order;
import trader.order.OrderSpec;

/**
 * Works out the rebalance after a fill of an order whose partition is known at once: it prices
 * the strategy's contracts and builds the orders from them.
 */
class OrderFillAction implements Runnable {
    final OrderFillState owner;
    final Order order;

    OrderFillAction(OrderFillState owner, Order order) {
        this.owner = owner;
        this.order = order;
    }

    @Override
    public void run() {
        owner.requestSnapshot(owner.getContext().getStrategies().getContracts(),
                new SnapshotOrderHandler(owner, order instanceof OrderSpec ? (OrderSpec) order : null));
    }
}
