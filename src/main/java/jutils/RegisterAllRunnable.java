/*
 * Registers each listener in the list with the registry's keyed observers under its own key. The
 * raw list must hold only OneShotListener elements.
 */
package jutils;

import java.util.List;

class RegisterAllRunnable implements Runnable 
{
	public void run() {
		for (OneShotListener listener : (List<OneShotListener>) items) {
			SubscriptionRegistry.getObservers(owner).putObserver(listener.key, listener);
			if (ErrorLog.guard) return;
		}
	}

	RegisterAllRunnable(SubscriptionRegistry subscriptionRegistry, List list) {
		owner = subscriptionRegistry;
		items = list;
	}

	final SubscriptionRegistry owner;
	final List items;
}
