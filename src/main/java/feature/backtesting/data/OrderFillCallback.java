package feature.backtesting.data;

import java.util.Collection;

import jclient.MarketDataContract;

import jutils.async.AsyncCallback;

import trader.order.Order;
import trader.order.OrderSpec;

/**
 * Prices the contracts that the session's partition holds after a fill, with the strategy's own.
 */
class OrderFillCallback implements AsyncCallback<Collection<MarketDataContract>> {
    final OrderFillState owner;
    final Order order;

    OrderFillCallback(OrderFillState owner, Order order) {
        this.owner = owner;
        this.order = order;
    }

    @Override
    public void onSuccess(Collection<MarketDataContract> contracts) {
        new PositionsLoadCallback(owner, order instanceof OrderSpec ? (OrderSpec) order : null).onSuccess(contracts);
    }

    @Override
    public void onFailure(Throwable error) {
        owner.onError(error);
    }
}
