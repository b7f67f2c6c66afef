package feature.rss;

import feature.mt.AdjustmentListener;
import feature.mt.shared.history.Adjustment;
import feature.mt.shared.history.AdjustmentHistory;

import java.util.ArrayList;
import java.util.List;

import jclient.MarketDataContract;

import jutils.ErrorLog;

/**
 * Finishes a tag request once the contract's adjustments are known: the tags that came from those
 * adjustments are removed. Without adjustments all the contract's tags are removed.
 */
class TagsResultHandler implements AdjustmentListener {
	final NewsSubscriber owner;
	final MarketDataContract contract;
	final TagBatch batch;

	TagsResultHandler(NewsSubscriber owner, MarketDataContract contract, TagBatch batch) {
		this.owner = owner;
		this.contract = contract;
		this.batch = batch;
	}

	@Override
	public void onAdjustments(AdjustmentHistory history) {
		List<Integer> conids = new ArrayList<Integer>();
		for (Adjustment a : history.adjustments()) {
			conids.add(a.conid());
		}
		owner.removeContractTags(batch, contract, conids);
	}

	@Override
	public void onFailure(String reason) {
		ErrorLog.info("Adjustments failure for:" + contract.getDescription() + " :" + reason);
		owner.removeContractTags(batch, contract, null);
	}

	@Override
	public void onUnavailable(String reason) {
		ErrorLog.info("Adjustments not available for:" + contract.getDescription() + " :" + reason);
		owner.removeContractTags(batch, contract, null);
	}
}
