package feature.partitions;

import jalrotor.def.AccountSpec;

import jfix.AccountEntries;

import jutils.async.Request;

import trader.common.data.DataCache;

/**
 * Caches account entries per account spec; each spec not yet cached is fetched through a new
 * PartitionSubscription.
 */
public class PartitionDataCache extends DataCache<AccountSpec, AccountEntries> {

	@Override
	protected boolean isEnabled() {
		return true;
	}


	@Override
	protected Request<AccountEntries> createRequest(AccountSpec spec) {

		PartitionSubscription sub = new PartitionSubscription(this, spec);
		return sub;
	}


}
