package solleza.update;

import jclient.record.Subscription;

/**
 * The data subscription of a FiveSecBarUpdater: it switches the updater's bar observations on and
 * off.
 */
class FiveSecBarSubscription implements Subscription
{
	final FiveSecBarUpdater owner;

	FiveSecBarSubscription(FiveSecBarUpdater owner)
	{
		this.owner = owner;
	}

	@Override
	public void subscribe()
	{
		FiveSecBarUpdater.setSubscribed(owner, true);
		FiveSecBarUpdater.checkSubscription(owner);
	}

	@Override
	public void desubscribe()
	{
		FiveSecBarUpdater.setSubscribed(owner, false);
		FiveSecBarUpdater.checkSubscription(owner);
	}
}
