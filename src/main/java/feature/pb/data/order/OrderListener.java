package feature.pb.data.order;

import feature.backtesting.data.MarginInfo;

import java.util.List;

/**
 * Hears the orders that a calculation of a rebalance made, with their margin.
 */
interface OrderListener {
    void forwardResult(List<OrderItem> buyOrders, List<OrderItem> sellOrders, MarginInfo margin);
}
