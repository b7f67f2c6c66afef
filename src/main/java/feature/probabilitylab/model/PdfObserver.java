/*
 * Subscribes to a stream of probability densities for one contract and expiry, and a tick listener
 * hands each tick to a callback. The constructor subscribes the contract with a class key. start
 * sends a query built from the contract id and the expiry, and stop withdraws it. destroy
 * unsubscribes both and clears the callback. The callback is read and cleared under a lock, so
 * after destroy the listener sees null and drops later ticks. start and stop return at once for an
 * empty contract.
 */
package feature.probabilitylab.model;

import java.util.concurrent.atomic.AtomicBoolean;

import feature.probabilitylab.calc.OptionPdf;

import jalrotor.models.Callback;

import jclient.ClassSubscriptionKey;
import jclient.MarketDataContract;
import jclient.SubscriptionKey;

import jutils.ErrorLog;

import optionmodel.SmartExpiry;

import obtator.trader.common.DerivativeManagerHolder;

public class PdfObserver implements DerivativeManagerHolder{
	private final int sessionId;
	private final MarketDataContract session;
	private final SmartExpiry expiry;
	private final SubscriptionKey key = new ClassSubscriptionKey( Leg.class);
	/**
	 * Guards start and stop so that each subscribes or unsubscribes once per cycle; a second start
	 * without a stop returns early.
	 */
	private final AtomicBoolean started = new AtomicBoolean( false);
	private final PdfTickHandler tickHandler;
	private final Object  lock = new Object();
	private Callback<OptionPdf> context;
	/**
	 * Kept only so that the stop log can show the query.
	 */
	private String lastQuery = null;
	
	protected Callback<OptionPdf> getContext() {
		synchronized (lock) {
			return context;
		}
	}
	
	public PdfObserver( 
		MarketDataContract session, 
		SmartExpiry expiry,
		int sessionId,
		Callback<OptionPdf> context
	){
		tickHandler = new PdfTickListener( this);
		this.session = session;
		this.expiry = expiry;
		this.sessionId = sessionId;
		synchronized (lock) {
			this.context = context;	
		}
		
		if( !MarketDataContract.isEmpty( this.session  ) ){
			this.session.subscribe( key);
		}
	}
	
	public void start(){
		
		if( MarketDataContract.isEmpty( session ) ) {
			return;
		}
		
		if( started.get() ){
			return;
		}
		
		String query = session.getId() + " " +  expiry.getExpiry().toQueryString();
		
		ErrorLog.debug( 
	        "Probability Lab: starting to observe PDF session=%s, %s, query=%s", 
	        sessionId,
	        this.session.getDescription() ,
	        query);
		
		lastQuery = query;
		session.getServices().getPdfService().subscribePdf( query,  tickHandler);
		
		started.set( true);
	}
	
	public void stop() {
		
		if( MarketDataContract.isEmpty( session) ) {
			return;
		}
		
		if( !started.get() ) {
			return;
		}
		
		ErrorLog.debug( 
	        "Probability Lab: stopping to observe PDF session=%s, %s, query=%s", 
	        sessionId,
	        this.session.getDescription() ,
	        lastQuery );
		
		session.getServices().getPdfService().unsubscribePdf( tickHandler);
		started.set( false); 
	}

	@Override
	public void destroy() {
		stop();
		// Unsubscribes even when stop returned early, for example if start was never called.
		session.getServices().getPdfService().unsubscribePdf( tickHandler);
		session.unsubscribe( key);
		synchronized (lock) {
			this.context = null;
		}
	}

	static int getSessionId( PdfObserver observer) { return observer.sessionId;}

	static SmartExpiry getExpiry( PdfObserver observer) { return observer.expiry;}
}
