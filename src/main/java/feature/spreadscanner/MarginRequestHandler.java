package feature.spreadscanner;

import jalrotor.models.Callback;

import jclient.Quote;

import jfix.MarginWhatIfAnswer;

import jutils.Requester;

/**
 * Sends the margin what-if request of an order for the requester's coalescer. A listener, when
 * given, hears every answer as well.
 */
class MarginRequestHandler implements Requester<Quote, MarginWhatIfAnswer> {
	final SpreadScannerWhatIfRequester owner;
	final Callback<MarginWhatIfAnswer> listener;

	MarginRequestHandler(SpreadScannerWhatIfRequester owner, Callback<MarginWhatIfAnswer> listener) {
		this.owner = owner;
		this.listener = listener;
	}

	@Override
	public void request(Quote order, final Callback<MarginWhatIfAnswer> callback) {
		Callback<MarginWhatIfAnswer> target = callback;
		if (listener != null) {
			target = new Callback<MarginWhatIfAnswer>() {
				@Override
				public void execute(MarginWhatIfAnswer value) {
					listener.execute(value);
					callback.execute(value);
				}
			};
		}
		SpreadScannerWhatIfRequester.requestMarginWhatIf(owner, order, target);
	}
}
