/*
 * Receives notice that a spread order was created and hands the quote, along with this listener's
 * requester and callback, to an OrderResultTask run through AppContext.
 */
package feature.spreadscanner;

import jalrotor.models.Callback;

import jclient.AppContext;
import jclient.Quote;

import trader.order.OrderHandler;
import trader.order.OrderStatus;

class SpreadScannerOrderListener implements OrderHandler {
	SpreadScannerOrderListener(SpreadScannerWhatIfRequester owner, Callback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onOrderCreated(final Quote quote, OrderStatus result) {
		AppContext.getInstance().execute(new OrderResultTask(this, quote));
	}

	final SpreadScannerWhatIfRequester owner;
	final Callback callback;
}
