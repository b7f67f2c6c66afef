package feature.spreadscanner;

import jalrotor.models.Callback;

import jclient.Quote;

import jfix.FilterSelectorModel;

import jutils.Requester;

/**
 * Sends the margin what-if request of an order for the requester's coalescer. A listener, when
 * given, hears every answer as well.
 */
class MarginRequestHandler implements Requester<Quote, FilterSelectorModel> {
	final SpreadScannerWhatIfRequester owner;
	final Callback<FilterSelectorModel> listener;

	MarginRequestHandler(SpreadScannerWhatIfRequester owner, Callback<FilterSelectorModel> listener) {
		this.owner = owner;
		this.listener = listener;
	}

	@Override
	public void request(Quote order, final Callback<FilterSelectorModel> callback) {
		Callback<FilterSelectorModel> target = callback;
		if (listener != null) {
			target = new Callback<FilterSelectorModel>() {
				@Override
				public void execute(FilterSelectorModel value) {
					listener.execute(value);
					callback.execute(value);
				}
			};
		}
		SpreadScannerWhatIfRequester.requestMarginWhatIf(owner, order, target);
	}
}
