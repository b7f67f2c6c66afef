/*
 * Carries the result of an adjustment-history request for one related contract back into
 * NewsSubscriber.addRelated through the TagAdjustmentHandler that started it. Success passes the
 * history on. Failure and unavailability log the reason against the base contract and pass null,
 * so the related tags are still resolved, just without history.
 */
package feature.rss;

import feature.mt.AdjustmentListener;
import feature.mt.shared.history.AdjustmentHistory;

import jclient.MarketDataContract;

import jutils.ErrorLog;

class AdjustmentCallback implements AdjustmentListener {
    final TagAdjustmentHandler parent;
    /**
     * The related contract; parent.contract is the base contract whose key the resulting tags are
     * stored under.
     */
    final MarketDataContract contract;

    AdjustmentCallback(TagAdjustmentHandler parent, MarketDataContract contract) {
        this.parent = parent;
        this.contract = contract;

    }

    @Override
    public void onAdjustments(AdjustmentHistory historyReport) {
        parent.owner.addRelated(parent.batch, parent.contract, contract, historyReport);
    }
    
    @Override
    public void onFailure(String reason) {
        ErrorLog.info("Adjustments failure for:" + parent.contract.getDescription() + " :" +  reason);
        parent.owner.addRelated(parent.batch, parent.contract, contract, null);
    }
    
    @Override
    public void onUnavailable(String reason) {
        ErrorLog.info("Adjustments not available for:" + parent.contract.getDescription() + " :" +  reason);
        parent.owner.addRelated(parent.batch, parent.contract, contract, null);
    }
}
