/*
 * Takes the entries returned for an account subscription and stores the details of eligible
 * entries in the owning cache. It reports an error when no entry is eligible, then unsubscribes.
 */
package feature.partitions;

import jalrotor.AccountEntry;

import jfix.AccountEntries;

import jutils.async.ResultListener;

import trader.common.tag.TimeTagLabels;

// receives the account entries for a subscription
class PartitionsCallback implements ResultListener<AccountEntries> {

	final AccountSubscription owner;

	PartitionsCallback(AccountSubscription owner_) {
		owner = owner_;
	}

	@Override
	public void onResult(AccountEntries result) {

		boolean found = false;
		for (AccountEntry entry : result) {
			
			if (entry.isEligible()) {
				found = true;
				// With several eligible entries, each one overwrites the last, so the final one
				// wins.
				owner.owner.setValue(AccountSubscription.getAccountSpec(owner), entry.getDetails());
			} 
		}
		
		if (!found) {
			// An empty result also reaches this error path.
			onError(new Throwable(TimeTagLabels.PARTITION_NOT_FOUND.getText()));
		}

		// Unsubscribe runs after success and after the not-found error alike.
		AccountSubscription.runUnsubscribe(owner);
	}

	@Override
	public void onError(Throwable error_) {
		owner.owner.setError(AccountSubscription.getAccountSpec(owner), error_);

	}


}
