/*
 * Turns the price answer for one fund quote into a share count and hands it, with the quote, to
 * FundSubscriber.dispatchResult.
 */
package feature.mutualfundcomparison;

import jclient.PriceCallback;
import jclient.PriceSnapshot;
import jclient.record.QuoteRecord;

import jutils.ErrorLog;

/**
 * Receives the price requested by {@link FundSubscriber}.
 * 
 */
class PriceRequestListener extends PriceCallback {
	final FundSubscriber subscriber;
	final FundQuoteResult quote;

	PriceRequestListener( FundSubscriber subscriber, PriceSnapshot snapshot, FundQuoteResult quote ) {
		super( snapshot );
		this.subscriber = subscriber;
		this.quote = quote;
	}

	/**
	 * Shares are the investment amount divided by the price, so 10000 invested at a price of 25
	 * dispatches 400 shares.
	 */
	@Override
	public void onPrice( double price, QuoteRecord rec ) {
		FundSubscriber.dispatchResult( this.subscriber, this.quote, FundComparisonModel.getInvestmentAmount( this.subscriber.model ) / price );
	}

	@Override
	public void onNoPrice( boolean invalidPrice ) {
		final boolean validPrice = ErrorLog.isValid( this.quote.getPrice() );
		final double shares;
		// Outside debug mode a valid quote price gives the amount over that price, and an invalid
		// one falls back to a fixed 100 shares.
		if ( !MutualFundComparisonPanel.debugMode ) {
			shares = validPrice ? FundComparisonModel.getInvestmentAmount( this.subscriber.model ) / this.quote.getPrice()
					: 100;
		} else {
			shares = ( validPrice ? 1 : 0 ) / this.quote.getPrice();
		}
		FundSubscriber.dispatchResult( this.subscriber, this.quote, shares );
	}

}
