/*
 * Sends one strategy query for a leg and delivers one answer to a callback. The constructor builds
 * the query, sends it with a listener and schedules a timeout task. The listener, the timeout task
 * and the per-leg callbacks all come back through respond, which passes results to the callback
 * and then destroys the request. The atomic destroyed flag makes destroy run only once, and it
 * makes later answers return without effect, such as a timeout that follows a real result.
 */
package feature.probabilitylab.model;

import java.util.concurrent.atomic.AtomicBoolean;

import feature.probabilitylab.calc.OptionPdf;
import feature.probabilitylab.calc.StrategyQuery;
import feature.probabilitylab.calc.UserOptionPdf;
import feature.probabilitylab.positions.PositionsHost;

import jalrotor.models.Callback;

import jclient.ClassSubscriptionKey;
import jclient.MarketDataContract;
import jclient.SubscriptionKey;

import jutils.ErrorLog;

import obtator.jutils.LogWriter;
import obtator.jutils.thread.Scheduler;
import obtator.trader.common.DerivativeManagerHolder;

public class PdfStrategyRequest implements DerivativeManagerHolder {
    
    /**
     * Delay of the timeout task; its log shows this value divided by 1000, which is 7 s by
     * default.
     */
    static int timeoutMs = 7000;
    
    private static final int MAX_WAIT_MS = Integer.MAX_VALUE;
    
    private final AtomicBoolean destroyed;
    
    private final Leg leg;
    
    private final StrategyListener listener;
    
    /**
     * Cleared by destroy; respond checks the destroyed flag first, so it is not called after that.
     */
    private Callback<StrategyLegResult[]> queryCallback;
    
    private final QueryData queryData;
    
    private final PositionsHost positions;
    
    private final SubscriptionKey key = new ClassSubscriptionKey( Leg.class);
    
    private Scheduler scheduler;
    
    private final boolean realtime;
    
    private final boolean snapshot;
	
	private final LegCount legCount;
	
	private final String queryText;
    
    public LegCount getLegCount() {
		return legCount;
	}

	public boolean isRealtime() {
		return realtime;
	}

	public boolean isSnapshot() {
		return snapshot;
	}
	
	public String getQueryText() {
		return queryText;
	}

	public PositionsHost getPositions() {
		return positions;
	}

	public boolean isDestroyed() {
		return destroyed.get();
	}

	public PdfStrategyRequest( 
	    LegCount legCnt,
	    boolean realtime,
	    boolean snapshot,
	    String query,
		Leg leg, 
		Callback<StrategyLegResult[]> queryCallback, 
		PositionsHost positions
	) throws PdfException {
	    
	    destroyed = new AtomicBoolean( false);
        listener = new StrategyQueryListener( this);
        
        this.leg = leg;
        this.legCount = legCnt;
        this.realtime = realtime;
        this.snapshot = snapshot;
        this.queryCallback = queryCallback;
        this.queryText = query;
        this.positions = positions;
        
        if( !MarketDataContract.isEmpty( leg.getContract() ) ) {
            leg.getContract().subscribe( key);
        }
        
        ErrorLog.info( "Probability Lab: requesting strategy for " + leg.getContract().getDescription() );
        
        // Both densities must be set. If either is null, no query is sent, no timeout is scheduled
        // and queryData stays null.
        boolean needEngineRequest = leg.getOptionPdf() != null && leg.getUserOptionPdf() != null;
        if( !MarketDataContract.isEmpty( leg.getContract() ) && needEngineRequest) {
            StringBuilder sb = new StringBuilder();
            queryData = buildQueryData( leg);
            // The query is the prefix, the leg-count tokens and then the density part; queryText,
            // when set, is appended after " @ ".
            sb.append( queryData.buildQuery( legCnt.fixTag(realtime, snapshot) ) );
            String pfText = queryText;
            
            if( ErrorLog.isNotEmpty( pfText )) {
                sb.append(" @ ").append(queryText);
            }
            pfText = "STRATEGY query %s";
            
            ErrorLog.log(pfText, sb.toString());
            leg.getContract().getServices().getPdfService().requestStrategy( sb.toString(), listener);
            // Scheduled after the query is sent; if no result arrives within timeoutMs, the task
            // gives the listener an empty result.
            scheduler = Scheduler.schedule( timeoutMs, new FakeTickTask( this) );    
        } else {
        	if( !needEngineRequest) {
	        	ErrorLog.error("PDF context has been cleared");
        	}
        	this.queryData = null;
		}
    }
    
	/**
	 * The prefix is the literal token 4, the contract id and the expiry query string, each
	 * followed by a space.
	 */
	private static QueryData buildQueryData(Leg leg) {
        StringBuilder sb = new StringBuilder();
        sb.append("4 ");
        sb.append( leg.getContract().getId() ).append(" ");
        sb.append( leg.getExpiry().getExpiry().toQueryString() ).append(" ");
        return new QueryData( leg.getQueryModel(), UserOptionPdf.from( leg.getUserOptionPdf() ), sb.toString());
    }

    private void respond( PdfQueryContext context, PdfMessage message){
	    if( destroyed.get() ) {
	        return;
	    } 
	    
	    // Without a context, such as after a timeout or a result with no legs, the callback gets a
	    // single result that holds only the message.
	    if( context == null ) {
	        StrategyLegResult [] services = new StrategyLegResult[1];
	        services[0] = new StrategyLegResult( message );
	        queryCallback.execute( services);
	        destroy();
	        return;
	    }
	    
	    // The dialogs are queued through invokeLater, and the results still go out right away
	    // below.
	    if( context.isRestricted() || context.isLimited() ){
	    	ErrorLog.invokeLater( new PdfCompletionTask( this, context) );
	    }
	    
	    StrategyLegResult[] result = context.buildResults( message, queryData);
        queryCallback.execute( result );
        // Destroying after every answer makes this the only delivery.
        destroy();
	}
	
    @Override
    public void destroy() {
        // compareAndSet lets only the first caller go on, so cancelling and unsubscribing happen
        // once.
        if( !destroyed.compareAndSet( false, true) ){
            return;
        }
        if( scheduler != null) {
            scheduler.cancel();
            scheduler = null;
        }
        leg.getContract().getServices().getPdfService().cancelStrategy(listener);
        leg.getContract().unsubscribe(key);
        queryCallback = null;
    }
    
    /**
     * Writes the header, the point count and then the points; with no market density the count is
     * 1. When logging is on, queries over 4000 characters dump both densities and the query, and
     * shorter ones log only the size.
     */
    static String buildQueryString( OptionPdf optionPDF, UserOptionPdf userOptionPDF, double ul, boolean logPdf) {
        StringBuilder sb = new StringBuilder();
        StrategyQuery queryInfo = new StrategyQuery( optionPDF, userOptionPDF);
        sb.append( queryInfo.header() ).append(" ");
        
        int points = optionPDF == null ? 1 : queryInfo.pointCount( optionPDF.getStrikes(), ul);
        
        sb.append( points ).append(" ");
        sb.append( queryInfo.points( points ) );
        
        if( logPdf) {
            if( sb.length() > 4000) {
                ErrorLog.log( "Large query %s", sb.length());
                ErrorLog.info("OptionPdf: " + optionPDF);
                ErrorLog.info("UserOptionPdf: " + userOptionPDF);
                ErrorLog.info("SecondPart: " + sb.toString() );
                queryInfo.dump( LogWriter.DEFAULT  );
            } else {
                ErrorLog.log( "Strategy query size is [%s]", sb.length() );
            }
        }
        return sb.toString();
    }

    /**
     * These static accessors let the package's tasks and listeners reach the request's private
     * state.
     */
    static AtomicBoolean getDestroyedFlag( PdfStrategyRequest request) { return request.destroyed;}

    static void respondFor( PdfStrategyRequest request, PdfQueryContext context, PdfMessage message) {
        request.respond( context, message);        
    }

    static Leg getLeg( PdfStrategyRequest request) { return request.leg;}

    static StrategyListener getListener( PdfStrategyRequest request) {return request.listener;}

    static PositionsHost getPositionsOf( PdfStrategyRequest request) { return request.positions;}

    /**
     * The strategy query of a leg: its prefix (kind, contract and expiry), the leg count and data
     * tokens, then the user's density around the price that the market density expects at expiry.
     */
    static class QueryData {

        private final OptionPdf market;
        private final UserOptionPdf user;
        private final String prefix;

        QueryData( OptionPdf market, UserOptionPdf user, String prefix) {
            this.market = market;
            this.user = user;
            this.prefix = prefix;
        }

        /** The query, with the tokens of the leg count and the data flags after the prefix. */
        String buildQuery( String legTokens) {
            return prefix + legTokens + " " + buildQueryString( market, user, expectedPrice(), true);
        }

        /** The mean of the market density: each strike weighted by its probability. */
        private double expectedPrice() {
            // For strikes 90, 100 and 110 with probabilities 0.25, 0.5 and 0.25, this gives
            // 22.5+50+27.5 = 100. The probabilities must be at least as long as the strikes, or
            // the loop throws.
            double[] strikes = market.getStrikes();
            double[] probabilities = market.getProbabilities();
            double price = 0;
            for( int i = 0; i < strikes.length; i++) {
                price += strikes[i] * probabilities[i];
            }
            return price;
        }
    }
}
