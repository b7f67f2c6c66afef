/*
 * Refreshes a session's state with the given connection flag, but only when the session's contract
 * is non-empty and the lab supports it; otherwise it does nothing.
 */
package feature.probabilitylab.model;

import feature.probabilitylab.ProbabilityLabSupport;

import jclient.MarketDataContract;

class ReadyCheckTask implements Runnable {
	final PdfSessionState session;
    final boolean connected;
    
    ReadyCheckTask( PdfSessionState session, boolean connected) {
        this.session = session;
        this.connected = connected;
    }

    @Override
    public void run() {
        
    	if( !MarketDataContract.isEmpty( session.getContract() ) 
    		&& ProbabilityLabSupport.isSupported( session.getContract() )) {
            PdfSessionState.refresh( session, connected);
        }
    }
}
