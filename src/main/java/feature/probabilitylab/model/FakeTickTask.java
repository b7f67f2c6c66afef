/*
 * Runs as the timeout task of a strategy request. Unless the request is already destroyed, it logs
 * that no answer came in time and gives the request's own listener an empty result, so the caller
 * still receives one answer.
 */
package feature.probabilitylab.model;

import jutils.ErrorLog;

class FakeTickTask implements Runnable {
    
    final PdfStrategyRequest request;
    
    FakeTickTask( PdfStrategyRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
        if( request.getDestroyedFlag( request).get() ) {
            return;
        }
        ErrorLog.log( "Cannot get fake generic tick for %s within %s s, simulating tick", 
            request.getLeg( request).getContract().getDescription(),
            PdfStrategyRequest.timeoutMs / 1000);
        request.getListener( request).onResult( new StrategyResult( null, PdfMessage.EMPTY) );
    }
}
