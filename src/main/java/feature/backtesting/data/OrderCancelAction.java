package feature.backtesting.data;

import feature.benchmarker.snapshot.SnapshotData;
import feature.benchmarker.snapshot.SnapshotHandler;

import trader.alert.data.AlertDataException;
import trader.order.Order;

/**
 * Works out the rebalance after an order was cancelled: the partition keeps what it holds, so the
 * rebalance is built from the prices of the strategy's contracts.
 */
class OrderCancelAction implements Runnable, SnapshotHandler {
    final OrderCancelState owner;
    final Order order;

    OrderCancelAction(OrderCancelState owner, Order order) {
        this.owner = owner;
        this.order = order;
    }

    @Override
    public void run() {
        owner.requestSnapshot(owner.getContext().getStrategies().getContracts(), this);
    }

    @Override
    public void onSnapshot(SnapshotData snapshot) {
        if (owner.isClosed()) {
            return;
        }
        try {
            owner.onResult(owner.createOrders(InvestmentType.REBALANCE, OrderState.accessOrderInput(owner), order, snapshot));
        } catch (AlertDataException e) {
            owner.onError(e);
        }
    }
}
