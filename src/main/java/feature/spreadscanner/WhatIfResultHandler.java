package feature.spreadscanner;

import jalrotor.models.Callback;

import jclient.Quote;

import jfix.MarginWhatIfAnswer;

import trader.order.OrderEvent;
import trader.order.OrderHandler;
import trader.order.OrderStatus;

/**
 * Hands the outcome of a margin what-if order to the callback. An order that is rejected or
 * cancelled has no margin answer, so the callback gets the empty result.
 */
class WhatIfResultHandler implements OrderHandler {
	final Callback<MarginWhatIfAnswer> callback;

	WhatIfResultHandler(Callback<MarginWhatIfAnswer> callback) {
		this.callback = callback;
	}

	@Override
	public void onOrderCreated(Quote order, OrderStatus status) {
		if (status == OrderStatus.REJECTED || status == OrderStatus.CANCELLED) {
			callback.execute(SpreadScannerWhatIfRequester.EMPTY_RESULT);
		}
	}

	@Override
	public void onOrderCreated(Quote order, OrderEvent event) {
		if (event.getType() == OrderEvent.Type.REJECTED || event.getType() == OrderEvent.Type.CANCELLED) {
			callback.execute(SpreadScannerWhatIfRequester.EMPTY_RESULT);
		}
	}
}
