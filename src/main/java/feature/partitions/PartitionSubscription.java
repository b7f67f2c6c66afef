package feature.partitions;

import jalrotor.AccountListener;
import jalrotor.PositionListener;
import jalrotor.def.AccountSpec;

import java.util.concurrent.atomic.AtomicBoolean;

import jfix.AccountSyncRequest;
import jfix.AccountEntries;

import jutils.ErrorLog;
import jutils.async.AsyncRequest;

/**
 * Keeps the managed account synchronization of one account up to date.
 */
class PartitionSubscription extends AsyncRequest<AccountEntries> {
	/**
	 * Not read in this class; helpers reach it through pending().
	 */
	private final AtomicBoolean pending = new AtomicBoolean();
	/**
	 * Guards subscribe and unsubscribe so a request is sent only when the state actually changes.
	 */
	private final AtomicBoolean subscribed = new AtomicBoolean();
	private final AccountSpec spec;
	private final AccountSyncRequest tracker;
	private final AccountListener accountListener = new AccountEventHandler(this);
	private final PositionListener positionListener = new PortfolioUpdateListener(this);
	final PartitionDataCache owner;

	/**
	 * Creates a new subscription.
	 * 
	 * @param owner the creator
	 * @param spec the account spec
	 */
	private PartitionSubscription(final PartitionDataCache owner, final AccountSpec spec) {
		this.owner = owner;
		this.spec = spec;
		this.tracker = AccountSyncRequest.forAccount(this.spec);
		setConnectionAware(true);
	}

	/**
	 * Registers the listeners and updates the subscription for the selected account.
	 */
	@Override
	protected void request() {
		// The listeners are registered before the subscription is evaluated for the currently
		// selected account.
		PartitionDataCache.positionSession().model().addListener(this.positionListener);
		PartitionDataCache.accountSession().model().addListener(this.accountListener);
		updateSubscription(PartitionDataCache.selectionSession().selectedAccount());
	}

	/**
	 * Unsubscribes if the current account matches the managed account, otherwise subscribes.
	 * 
	 * @param current the new account spec
	 */
	private void updateSubscription(final AccountSpec current) {
		// An undefined selection leaves the subscription state as it is.
		if (current.isUndefined()) return;
		final boolean accountIdsDiffer = isDifferentAccount(current);

		// If the managed account itself is selected, sync stops; any other account starts it. Each
		// call does nothing if already in that state.
		if (!accountIdsDiffer) {
			unsubscribe();
		} else {
			subscribe();
		}
	}

	/**
	 * Returns {@code true} if the accounts differs, {@code false} if the account are equivalent.
	 * 
	 * @param current the new account spec
	 * @return the comparison result
	 */
	private boolean isDifferentAccount(final AccountSpec current) {
		// A multi spec and a single spec count as the same account when their account ids are
		// equal, even though the specs differ.
		if (this.spec.isMulti() && !current.isMulti()) {
			// a multi account is compared with a single one by account id
			return !ErrorLog.equal(this.spec.getAccountId(), current.getAccountId());
		}

		return !ErrorLog.equal((Object) spec, (Object) current);
	}

	/**
	 * Subscribes to managed account synchronization.
	 */
	private void subscribe() {
		// getAndSet flips the flag before sending, so a repeated subscribe sends nothing.
		if (this.subscribed.getAndSet(true)) return;
		this.tracker.setSubscribe(true);
		PartitionDataCache.secondarySession().send(this.tracker);
	}

	/**
	 * Unsubscribes to managed account synchronization.
	 */
	private void unsubscribe() {
		// Sends only if a subscription is active, so calling it twice sends one request.
		if (!this.subscribed.getAndSet(false)) return;
		this.tracker.setSubscribe(false);
		PartitionDataCache.tertiarySession().send(this.tracker);
	}

	/**
	 * Destroys this subscription.
	 */
	@Override
	public void destroy() {
		// Base teardown runs first; then the listeners are removed and an active subscription is
		// cancelled.
		super.destroy();
		PartitionDataCache.quaternarySession().model().removeListener(this.positionListener);
		PartitionDataCache.quinarySession().model().removeListener(this.accountListener);
		unsubscribe();
	}

	// package access for the helper classes
	PartitionSubscription(final PartitionDataCache owner, final AccountSpec spec, final SubscriptionAccessTag access) {
		this(owner, spec);
	}

	static void updateSubscriptionOf(final PartitionSubscription subscription, final AccountSpec current) {
		subscription.updateSubscription(current);
	}

	static AtomicBoolean pendingOf(final PartitionSubscription subscription) {
		return subscription.pending;
	}

	static AccountSpec specOf(final PartitionSubscription subscription) {
		return subscription.spec;
	}
}
