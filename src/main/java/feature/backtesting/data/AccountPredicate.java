/*
 * Matches partitions by account: test holds when a partition's account equals the held
 * AccountSpec, as judged by ObjUtils.areEqual. The owning callback is kept, but test does not use
 * it.
 */
package feature.backtesting.data;

import feature.partitions.Partition;

import jalrotor.def.AccountSpec;

import jutils.Condition;
import jutils.ObjUtils;

class AccountPredicate implements Condition<Partition> {
	final AccountSpec account;

	final PartitionTreeCallback owner;

	AccountPredicate(PartitionTreeCallback partitiontreecallback,
                     AccountSpec accountspec) {
		super();
		owner = partitiontreecallback;
		account = accountspec;
	}

	@Override
	public boolean test(Partition partition) {
		return ObjUtils.areEqual((Object) partition.getAccount(), (Object) account);
	}
}
