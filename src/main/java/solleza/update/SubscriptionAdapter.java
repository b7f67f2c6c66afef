/*
 * Adapts a SubscriptionTarget to the Subscription interface: subscribe starts the target's
 * subscription and desubscribe stops it.
 */
package solleza.update;

import jclient.record.Subscription;

class SubscriptionAdapter implements Subscription
{
	final SubscriptionTarget target;
	
	SubscriptionAdapter(SubscriptionTarget target)
	{
		this.target = target;
	}
	
	@Override
	public void subscribe()
	{
		target.startSubscription();
	}

	@Override
	public void desubscribe()
	{
		target.stopSubscription();
	}
}
