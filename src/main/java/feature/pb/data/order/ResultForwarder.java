/*
 * Order listener given to RebalanceCalculator in submitOrder. It passes the computed buy and sell
 * orders and the margin info to the owner's publishOrderResult, together with the result object
 * and listener captured at submit time.
 */
package feature.pb.data.order;

import feature.backtesting.data.MarginInfo;
import feature.backtesting.data.OrderBuildResult;

import java.util.List;

class ResultForwarder implements OrderListener {
    final OrderBuildResult result;
    final jutils.async.ResultListener listener;
    final OrderHandlerBase owner;

    ResultForwarder(OrderHandlerBase owner, OrderBuildResult result, jutils.async.ResultListener listener) {
	this.owner = owner;
	this.result = result;
	this.listener = listener;
    }

    @Override
    public void forwardResult(List<OrderItem> buyOrders, List<OrderItem> sellOrders, MarginInfo margin) {
	this.owner.publishOrderResult(buyOrders, sellOrders, margin, this.result, this.listener);
    }
}
