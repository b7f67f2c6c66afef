package feature.mutualfundcomparison;

import generictick.TickListener;

import java.util.HashMap;

import jalrotor.models.CallbackAdapter;

import jclient.MarketDataContract;
import jclient.ContractObserver;
import jclient.PriceSnapshot;
import jclient.PriceType;
import jclient.record.KeepAlivePreference;
import jclient.record.RecordSubscriber;

import ji18n.Language;

import jmdclient.QueryListener;

import jutils.ErrorLog;
import jutils.Receiver;

import obtator.trader.common.DerivativeManagerHolder;

/**
 * Subscribes quotes for a fund and compares it with other funds.
 * 
 * {@link ModelSubscription} records the subscription for each of the funds
 * in the comparison.
 * 
 */
final class FundSubscriber extends RecordSubscriber implements TickListener,
		DerivativeManagerHolder, ContractObserver, QueryListener {

	/**
	 * The fund for which we are subscribing.
	 */
	private final MarketDataContract fund;

	/**
	 * The enclosing instance
	 */
	final FundComparisonModel model;

	/**
	 * The map of subscriptions, keyed by fund id.
	 */
	private final HashMap<Integer, ModelSubscription> subscriptions;

	/**
	 * Constructor.
	 * 
	 * @param fund
	 *            the fund
	 */
	public FundSubscriber( FundComparisonModel model, MarketDataContract fund ) {
		super( "FundSubscriber", KeepAlivePreference.CACHE_IS_OK );
		this.model = model;
		this.fund = fund;
		this.fund.addObserver( (ContractObserver) this );
		this.fund.getSnapshots().addListener( this, 7 );
		this.subscriptions = new HashMap<Integer, ModelSubscription>();
		// The fund's own subscription goes in first, so deliverResult never adds a second one for
		// it.
		this.subscriptions.put( this.fund .getId(), new ModelSubscription( this, this.fund ) );
	}

	/**
	 * Subscribe prices.
	 */
	void subscribe() {
		final boolean debugMode = MutualFundComparisonPanel.debugMode;
		final FundQuoteResult priceRecord = this.fund.getSnapshots().get( getKeepAlivePreference() ).getRecord().getQuoteResult();
		// A cached quote result skips the query; without one, or in debug mode, a query is
		// subscribed instead.
		if ( debugMode || ( priceRecord == null ) ) {
			subscribeIfCurrent();
			return;
		} else {
			onQuoteResult( priceRecord );
		}
	}

	void subscribeIfCurrent() {
		// Only the model's active subscriber queries; a replaced subscriber stays silent. The
		// query is built from the fund id, e.g. id 42 gives "v:6|c:42|".
		if ( this == FundComparisonModel.activeSubscriber( this.model ).get() ) {
			String v6query = "v:6|c:"+ this.fund.getId()+"|";
			this.fund.getQueryService().subscribe( v6query, this );
			ErrorLog.log( "MutualFund subscribe %s: %s => [%s]", System.identityHashCode( this ), FundSubscriber.this.fund.getDescription(),v6query );
		}
	}

	/**
	 * Requests the price for the quote.
	 * 
	 * @param quote
	 *            the quote
	 */
        @Override
	public void onQuoteResult( final FundQuoteResult quote ) {

		final PriceSnapshot priceSnapshot = FundSubscriber.this.fund.getSnapshots().get( getKeepAlivePreference() );
		// The listener carries the quote so the price can be combined with it when it arrives.
		priceSnapshot.requestPrice( PriceType.BIDASK_MIDPOINT_OR_CLOSE, 500, new PriceRequestListener( FundSubscriber.this, priceSnapshot, quote ) );

	}

	/**
	 * Dispatch the result for processing.
	 * 
	 * @param quoteResult
	 *            the quote
	 * 
	 * @param shares
	 *            number of shares
	 */
	private void dispatchResult( final FundQuoteResult quoteResult, double shares ) {
		// Processing is moved onto the application executor instead of the thread that delivered
		// the price.
		FundComparisonModel.getApplication().getExecutor().submit( new ResultUpdateTask(this,quoteResult,shares) );
	}

	/**
	 * Process a result.
	 * 
	 * @param quoteResult
	 *            the result
	 */
	private void processResult( FundQuoteResult quoteResult, double shares ) {

		final boolean debugMode = MutualFundComparisonPanel.debugMode;
		// Only the first metrics id is checked against this fund.
		final int resultId = quoteResult.getMetrics().getIds()[0];

		if ( !debugMode ) {
			if ( resultId != this.fund.getId() ) {
				ErrorLog.error( "unexpected result %s %s", this.fund.getId(),quoteResult.getMetrics().getIds()[0] );
				return;
			}

			// The error text is set before the error check, so every result overwrites the
			// previous error message.
			FundComparisonModel.getMessageHost(this.model).getMessageBar().setMessage( MutualFundComparisonModel.MessageType.Error, quoteResult.getErrorText() );

			if ( quoteResult.hasError() ) {
				return;
			}

			// fewer than 100 shares count as none when less than 1000 is invested
			if ( shares < 100.0 && FundComparisonModel.getInvestmentAmount( FundSubscriber.this.model ) < 1000 ) {
				// E.g. 500 invested at a price of 10 gives 50 shares, recorded as 0.
				shares = 0.0;
			}
		} else if ( resultId < 1000 ) {
			shares = 0.0;
		}

		FundComparisonModel.getMessageHost(this.model).getMessageBar().setMessage( MutualFundComparisonModel.MessageType.ETF, quoteResult.getEtfText() );
		FundComparisonModel.getMessageHost(this.model).getMessageBar().setMessage( MutualFundComparisonModel.MessageType.Hybrid, quoteResult.getHybridText() );

		// Only the direct comparison is given this fund as a contract; the ETF and hybrid
		// comparisons pass an empty contract list.
		FundSubscriber.this .computeComparison(quoteResult.getMetrics(), shares, FundComparisonModel.getDirectResults(this.model), this.fund);
		FundSubscriber.this .computeComparison(quoteResult.getSecondMetrics(), shares, FundComparisonModel.getEtfResults(this.model));
		FundSubscriber.this .computeComparison(quoteResult.getThirdMetrics(), shares, FundComparisonModel.getHybridResults(this.model));
	}

	/**
	 * Post a request for comparison results.
	 * 
	 * @param metrics
	 *            the metrics to be computed
	 * 
	 * @param shares
	 *            number of shares
	 * 
	 * @param results
	 *            receives the result
	 * 
	 * @param fundContracts
	 *            the fund contracts to compare
	 */
	private void computeComparison( ComparisonMetrics metrics,double shares,  Receiver<FundComparisonResult> results, MarketDataContract... fundContracts ) {
		// Results arrive later through a ComparisonListener bound to this subscriber and the given
		// receiver.
		FundComparisonResult.compute( metrics,shares, fundContracts, CallbackAdapter.adapt( new ComparisonListener( this, results ) ) );
	}

	/**
	 * Hand a result on while this subscriber is the active one.
	 * 
	 * @param results
	 *            receives the result
	 * 
	 * @param result
	 *            the result
	 */
	private void deliverResult( Receiver<FundComparisonResult> results,
			final FundComparisonResult result ) {
		final boolean debugMode = MutualFundComparisonPanel.debugMode;
		// Results reaching a subscriber that is no longer the active one are dropped.
		if ( ( FundComparisonModel.activeSubscriber( this.model ).get() == this ) ) {

			final boolean tooSmall = result.isTooSmall();
			// An amount that is too small sets the error message, but the result is still
			// delivered.
			if ( !debugMode && tooSmall ) {
				FundComparisonModel.getMessageHost(this.model).getMessageBar().setMessage( MutualFundComparisonModel.MessageType.Error, Language.getText( "Investment_amount_is_too_small" ) );
			}
			for ( int i = debugMode && tooSmall ? 1 : 0, n = result.size(); i < n; i++ ) {
				MarketDataContract contract = result.getContract( i );
				if ( debugMode ) {
					return;
				}
				// Each contract gets at most one ModelSubscription; contracts already in the map,
				// including the fund itself, are skipped.
				if ( !subscriptions.containsKey( contract.getId() ) ) {
					this.subscriptions.put( contract.getId(), new ModelSubscription( this, contract ) );
				}
			}
			results.receive( result );

		}
	}

	@Override
	public void destroy() {

		final boolean debugMode = MutualFundComparisonPanel.debugMode;

		ErrorLog.log( "MutualFund desubscribe %s: %s ", System.identityHashCode( this ), FundSubscriber.this.fund.getDescription() );
		FundSubscriber.this.fund.getSnapshots().removeListener( this );
		// Every subscription added while delivering results is destroyed together with this
		// subscriber.
		for ( ModelSubscription subscription : this.subscriptions.values() ) {
			subscription.destroy();
			if ( debugMode ) {
				return;
			}
		}
		// Undoes subscribeIfCurrent and the observer registration from the constructor.
		FundSubscriber.this.fund.getQueryService().unsubscribe( this );
		FundSubscriber.this.fund.removeObserver( this );
	}

	/**
	 * These static forwarders let other classes in the package reach the private methods.
	 */
	static void dispatchResult( FundSubscriber subscriber, FundQuoteResult quoteResult, double shares ) {
		subscriber.dispatchResult( quoteResult, shares );
	}

	static void processResult( FundSubscriber subscriber, FundQuoteResult quoteResult, double shares ) {
		subscriber.processResult( quoteResult, shares );
	}

	static void deliverResult( FundSubscriber subscriber, Receiver results, FundComparisonResult result ) {
		subscriber.deliverResult( results, result );
	}
}
