package feature.pb.data.order;

import feature.backtesting.data.MarginInfo;

import java.util.List;

/**
 * Hears the orders that a calculation of a rebalance made, with their margin. The result goes by
 * two names; an implementation overrides one of them and the other reaches it.
 */
public interface OrderListener {
    default void forwardResult(List<OrderItem> buyOrders, List<OrderItem> sellOrders, MarginInfo margin) {
	onUpdate(buyOrders, sellOrders, margin);
    }

    default void onUpdate(List<OrderItem> buyOrders, List<OrderItem> sellOrders, MarginInfo margin) {
	forwardResult(buyOrders, sellOrders, margin);
    }
}
