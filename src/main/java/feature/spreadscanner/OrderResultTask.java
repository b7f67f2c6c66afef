package feature.spreadscanner;

import jclient.Quote;

/**
 * Runs once the spread order was created: asks for the margin what-if of that order, whose answer
 * goes to the callback of the request.
 */
class OrderResultTask implements Runnable {
	final SpreadScannerOrderListener listener;
	final Quote quote;

	OrderResultTask(SpreadScannerOrderListener listener, Quote quote) {
		this.listener = listener;
		this.quote = quote;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void run() {
		SpreadScannerWhatIfRequester.requestCached(listener.owner, quote, listener.callback);
	}
}
