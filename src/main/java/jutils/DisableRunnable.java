/*
 * When run, deactivates the owning SubscriptionRegistry by calling SubscriptionRegistry.setActive
 * with false.
 */
package jutils;

class DisableRunnable implements Runnable {
	public void run() {
		SubscriptionRegistry.setActive(owner, false);
	}

	DisableRunnable(SubscriptionRegistry subscriptionRegistry) {
		owner = subscriptionRegistry;
	}

	final SubscriptionRegistry owner;
}
