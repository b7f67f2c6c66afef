/*
 * When run, reactivates the owning SubscriptionRegistry by calling SubscriptionRegistry.setActive
 * with true.
 */
package jutils;

class EnableRunnable implements Runnable {
	public void run() {
		SubscriptionRegistry.setActive(owner, true);
	}

	EnableRunnable(SubscriptionRegistry subscriptionRegistry) {
		owner = subscriptionRegistry;
	}

	final SubscriptionRegistry owner;
}
