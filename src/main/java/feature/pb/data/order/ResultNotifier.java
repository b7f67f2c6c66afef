/*
 * Runnable that publishOrderResult queues on the Swing event thread through invokeLater; it hands
 * the captured result to the listener on that thread.
 */
package feature.pb.data.order;

import feature.backtesting.data.OrderBuildResult;

class ResultNotifier implements Runnable {
    final jutils.async.ResultListener listener;
    final OrderBuildResult result;
    final OrderHandlerBase owner;

    ResultNotifier(OrderHandlerBase owner, jutils.async.ResultListener listener, OrderBuildResult result) {
	this.owner = owner;
	this.listener = listener;
	this.result = result;
    }

    @Override
    public void run() {
	this.listener.onResult(this.result);
    }
}
