/*
 * A per-leg callback that passes a resolved contract, or an error, to the shared query context
 * together with its leg result and message, and raises the context's restricted and limited flags
 * from a pattern filter.
 */
package feature.probabilitylab.model;

import jclient.MarketDataContract;

import jalrorio.PatternFilterProvider;
import jalrorio.ComboStatusListener;

import jutils.ErrorLog;

import trader.common.data.ContractListener;

class PdfCallback implements ContractListener, ComboStatusListener{
	
	private final LegResult legResult;
	
	private final PdfQueryContext context;
	
	private final PdfMessage message;
	
	private PdfCallback( PdfQueryContext context, LegResult legResult, PdfMessage message){
		this.context = context;
		this.legResult = legResult;
		this.message = message;
	}
	
	@Override
	public void onContract(MarketDataContract contract) {
		this.context.onContract( legResult, contract, message);
	}

	@Override
	public void onError(String text) {
		ErrorLog.error(" error : " + text);
		// Passing an empty contract on error means the context still gets an answer for this leg.
		this.context.onContract( legResult, MarketDataContract.EMPTY, message);
	}

	@Override
	public void accept(PatternFilterProvider filter) {
		if( filter == null ){
			return;
		}
		// These flags are only ever set to true here and never cleared, so one restricted or
		// limited leg marks the whole query.
		if( filter.isRestricted() ){
			this.context.setRestricted( true);
		}
		
		if( filter.isLimited() ){
			this.context.setLimited( true);
		}
	}

	/**
	 * Accepts a listener argument, discards it and delegates to the private constructor.
	 */
	PdfCallback( PdfQueryContext context, LegResult legResult, PdfMessage message, StrategyQueryListener ignored){
		this( context, legResult, message);
	}
}
