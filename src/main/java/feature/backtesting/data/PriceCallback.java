/*
 * Forwards the outcome of a price request to PriceCalculator.apply, together with the feed, tile
 * model and template it was made with. A failure is passed as Double.MAX_VALUE in place of a
 * price, so apply receives a value on both the success and the error path.
 */
package feature.backtesting.data;

import jutils.async.AsyncCallback;

class PriceCallback implements
		AsyncCallback<Double> {
	final PriceFeed feed;

	final BacktestingTileModel listener;

	final BacktestingToolTemplate template;

	final PriceCalculator owner;

	PriceCallback(PriceCalculator pricecalculator, PriceFeed pricefeed,
			BacktestingTileModel backtestingtilemodel,
			BacktestingToolTemplate investmentmodel) {
		super();
		owner = pricecalculator;
		feed = pricefeed;
		listener = backtestingtilemodel;
		template = investmentmodel;
	}

	@Override
	public void accept(Double price) {
		PriceCalculator.apply(owner, feed, listener, template,
				price.doubleValue());
	}

	@Override
	public void onError(Throwable throwable) {
		PriceCalculator.apply(owner, feed, listener, template,
				Double.MAX_VALUE);
	}
}
