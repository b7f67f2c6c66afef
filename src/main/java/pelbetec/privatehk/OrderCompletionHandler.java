/*
 * On each order event, submits the event's quote through the shared order manager's processor with
 * source OrderSource.T; the quote, not the order context, is what gets submitted.
 */
package pelbetec.privatehk;

import jclient.Quote;

import trader.order.OrderContext;
import trader.order.OrderSource;
import trader.order.proc.OrderEventHandler;

class OrderCompletionHandler implements OrderEventHandler
{
    final SimulationMgr.ResubmitOrders owner;

    OrderCompletionHandler(SimulationMgr.ResubmitOrders owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(OrderContext order, Quote quote) {
        SimulationMgr.ResubmitOrders.orderManager().processor().submit(quote, OrderSource.T);
    }
}
