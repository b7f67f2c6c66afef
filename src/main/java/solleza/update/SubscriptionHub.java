package solleza.update;

import java.util.LinkedHashSet;
import java.util.Set;

import jclient.record.Subscription;

/**
 * The subscriptions of one chart. They are subscribed while the hub is active, so a hidden
 * chart receives no data.
 */
public class SubscriptionHub
{
	private final Set<Subscription> subscriptions = new LinkedHashSet<Subscription>();
	private boolean active;

	public synchronized void add(Subscription subscription)
	{
		if (subscriptions.add(subscription) && active)
			subscription.subscribe();
	}

	public synchronized void remove(Subscription subscription)
	{
		if (subscriptions.remove(subscription) && active)
			subscription.desubscribe();
	}

	public synchronized void setActive(boolean active)
	{
		if (this.active == active)
			return;
		this.active = active;
		for (Subscription subscription : subscriptions)
		{
			if (active)
				subscription.subscribe();
			else
				subscription.desubscribe();
		}
	}
}
