/*
 * Callback that runs its delegate only if it can still remove itself from the registry's pending
 * set, under that set's lock. On success it queues the registry's cleanup task on the shared
 * executor, then calls the delegate.
 */
package jutils;

class OneShotListener implements jalrotor.models.Callback {
	@Override
	public void execute(Object subject) {
		final boolean removed;
		synchronized (SubscriptionRegistry.getPending(owner)) {
			removed = SubscriptionRegistry.getPending(owner).remove(this);
		}

		if (removed) {
			SubscriptionRegistry.getExecutor().execute(SubscriptionRegistry.cleanupTask(owner));
			delegate.execute(subject);
		}
	}

	OneShotListener(SubscriptionRegistry subscriptionRegistry, Object eventKey, jalrotor.models.Callback callback) {
		owner = subscriptionRegistry;
		key = eventKey;
		delegate = callback;
	}

	public String toString() {
		return key.toString();
	}

	final SubscriptionRegistry owner;
	final Object key;
	final jalrotor.models.Callback delegate;
}
