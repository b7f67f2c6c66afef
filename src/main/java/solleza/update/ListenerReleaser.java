/*
 * Ties two subscriptions to one destroy call, which removes the first and then the second from the
 * hub given at construction, so the holder can release both at once.
 */
package solleza.update;

import jclient.record.Subscription;

import obtator.trader.common.DerivativeManagerHolder;

class ListenerReleaser implements DerivativeManagerHolder
{
	final SubscriptionHub hub;
	final Subscription firstSubscription;
	final Subscription secondSubscription;
	final GraphUpdaterBase updater;
	
	ListenerReleaser(GraphUpdaterBase updater, SubscriptionHub hub, Subscription firstSubscription,
			Subscription secondSubscription)
	{
		this.updater = updater;
		this.hub = hub;
		this.firstSubscription = firstSubscription;
		this.secondSubscription = secondSubscription;
	}
	
	@Override
	public void destroy()
	{
		hub.remove(firstSubscription);
		hub.remove(secondSubscription);
	}
}
