/*
 * Queued after a restricted or limited result, it shows at most one dialog; restricted takes
 * precedence, so the limited dialog appears only when the context is not restricted.
 */
package feature.probabilitylab.model;

import feature.messages.DialogFactory;

class PdfCompletionTask implements Runnable {
	
	final PdfStrategyRequest request;
	
	final PdfQueryContext context;
	
	PdfCompletionTask( PdfStrategyRequest request, PdfQueryContext context) {
		this.request = request;
		this.context = context;
	}

	@Override
	public void run() {    		
		
		if( context.isRestricted() ){
			DialogFactory.RESTRICTED.show();
		}else 
		if( context.isLimited() ) {		   
			DialogFactory.LIMITED.show();
		}
	}
}
