/*
 * Receives related contracts for a base contract and feeds their tags into the batch through
 * NewsSubscriber.addRelated. If the batch uses adjustments and the base contract's security type
 * supports them, adjustment history for the base contract is requested first and
 * AdjustmentCallback finishes the work. Otherwise addRelated runs at once with no history.
 * Rejections are only logged.
 */
package feature.rss;

import jclient.AppContext;
import jclient.MarketDataContract;

import jfix.InstrumentDetails;

import jutils.ErrorLog;

import trader.common.data.TagListener;

class TagAdjustmentHandler implements TagListener {
    final NewsSubscriber owner;
    final TagBatch batch;

    final MarketDataContract contract;

    TagAdjustmentHandler(NewsSubscriber owner,
            TagBatch batch, MarketDataContract contract) {
        this.owner = owner;
        this.batch = batch;

        this.contract = contract;
    }

    @Override
    public void onRelated(final MarketDataContract relatedContract) {
    	
		if(batch.usesAdjustments()) {
	        if(InstrumentDetails.supportsAdjustments(contract.getSecType())) {
	            
	            		AppContext.getInstance().services().adjustmentService().requestAdjustments(contract.getConid(), contract.getLocalSymbol(), contract.getCurrency(), contract.getSecType(), contract.getExchange(), 
	            		    NewsSubscriber.machineId, 
	            		    NewsSubscriber.getVersion(),
	            		    new AdjustmentCallback(this,relatedContract));
	            		    
	            					// Returning here leaves the addRelated call to
	            					// AdjustmentCallback, so it still runs only once for each
	            					// related contract.
	            					return;
	            		}
	            }

        owner.addRelated(batch, contract, relatedContract, null);
    }
    
    @Override
    public void onRejected(String reason) {
        ErrorLog.warn("news tags rejected " + reason + " ec: " +contract);
    }
}
