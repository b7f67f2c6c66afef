/*
 * Forwards every account event to PartitionSubscription, which updates the owning subscription
 * with the event's account.
 */
package feature.partitions;

import jalrotor.AccountAdapter;
import jalrotor.AccountEvent;

class AccountEventHandler extends AccountAdapter
{
	final PartitionSubscription	owner;

	AccountEventHandler( PartitionSubscription owner )
	{
		this.owner = owner;
	}
	@Override
	public void onEvent(AccountEvent ev)
	{
		PartitionSubscription.updateSubscriptionOf( owner, ev.getAccount() );
	}
}
