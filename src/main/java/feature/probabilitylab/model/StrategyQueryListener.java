/*
 * Receives the strategy result for a request and ignores it once the request is destroyed. A
 * missing or empty leg list answers through respondFor with no context. Otherwise one shared
 * context is built from all the legs, and each leg is resolved against it with the result's
 * message.
 */
package feature.probabilitylab.model;

class StrategyQueryListener implements StrategyListener {
    
    final PdfStrategyRequest request;
    
    StrategyQueryListener( PdfStrategyRequest request) {
        this.request = request;
    }

    @Override
    public void onResult(StrategyResult result) {
        if( request.getDestroyedFlag( request).get() ){
            return;
        }
        
        if( result.getLegs() == null || result.getLegs().length == 0  ){
            request.respondFor( request, null, result.getMessage() );
            return;
        }
        
        PdfQueryContext context = new PdfQueryContext( request, result.getLegs() );
        for( LegResult leg: result.getLegs() ){
            LegResult.resolve( leg, context, result.getMessage() );
        }
    }
}
