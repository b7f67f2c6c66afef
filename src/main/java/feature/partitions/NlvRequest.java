package feature.partitions;

import jalrotor.def.AccountSpec;

import java.util.Arrays;

import jclient.AppContext;

import jutils.ErrorLog;
import jutils.async.AsyncListener;
import jutils.async.AsyncRequest;

import trader.cm.BalanceListener;

class NlvRequest extends AsyncRequest<Double> {
	private final AccountSpec spec;
	private BalanceListener nlvListener;
	private AccountBalanceAggregator subscription;
	/**
	 * Set once an NlvListener registers; request() then keeps going after publishing a cached NLV,
	 * to set up the subscription.
	 */
	private boolean received;
	/**
	 * Makes sure the subscription or cash balance listener is set up only once for this request.
	 */
	private boolean requested;
	final AccountValueCache owner;

	/**
	 * Creates a new subscription request.
	 * 
	 * @param owner the distributor
	 * @param spec the account spec
	 */
	private NlvRequest(AccountValueCache owner, AccountSpec spec) {
		this.owner = owner;
		this.spec = spec;
		setConnectionAware(true);
	}

	/**
	 * Registers the listener and remembers whether a listener waits for NLV requests.
	 * 
	 * @param callback the listener
	 */
	@Override
	public void addListener(AsyncListener<Double> callback) {
		if (callback instanceof NlvListener) {
			this.received = true;
		}

		super.addListener(callback);
	}

	/**
	 * Requests account NLV value updates.
	 */
	@Override
	protected void onConnectionChanged(final boolean connected) {
		// Any connection change, up or down, runs request() again.
		request();
	}

	/**
	 * Subscribes to account NLV updates.
	 */
	@Override
	protected void request() {
		// For an unspecified account an error is published and nothing is subscribed.
		if (AccountSpec.isUnspecified(this.spec)) {
			owner.publishError(this.spec, new Exception("No account specified for NLV request"));
			return;
		}

		final double nlv = AccountValueCache.getAccountValue(this.spec);
		final boolean hasNlv = ErrorLog.isValid(nlv);

		// A cached value is published at once; with no NlvListener registered, nothing more is
		// done.
		if (hasNlv) {
			owner.publish(this.spec, Double.valueOf(nlv));

			if (!this.received) {
				return;
			}
		}

		// nlv not yet available or position subscription required
		if (this.requested) {
			// Only the first call gets past this point; later calls only republish a cached value.
			return;
		}

		this.requested = true;

		boolean strategyEnabled = AccountValueCache.defaultSession().isStrategyEnabled();
		// Without strategy support, and with the feature off or unsupported, NLV comes from cash
		// balances. NlvListeners are then not told that the NLV was requested.
		if (!strategyEnabled) {
			final AppContext session = AccountValueCache.fallbackSession();

			if (!session.features().isEnabled() || !AccountValueCache.primarySession().features().isSupported()) {
				// request cash balances and get NLV from cash balances
				this.nlvListener = new CashBalanceListener(this);
				final AppContext su = AccountValueCache.tertiarySession();
				su.model().addListener(this.nlvListener);
				return;
			}
		}

		// subscribe the account NLV
		subscribeNlv();

		if (!this.received) {
			return;
		}

		// tell the listeners that the NLV has been requested
		if (!hasNlv) {
			// onNLVRequested goes only to NlvListeners, and only when no cached value was
			// published above.
			for (AsyncListener<Double> lstr : getListeners()) {
				if (lstr instanceof NlvListener) {
					((NlvListener) lstr).onNLVRequested();
				}
			}
		}
	}

	/**
	 * Destroys the position subscription and resets listener lists.
	 */
	@Override
	public void destroy() {
		super.destroy();

		// The fields are cleared before cleanup, so a second destroy does nothing more.
		AccountBalanceAggregator sub = this.subscription;
		this.subscription = null;

		if (sub != null) {
			AccountBalanceAggregator.triggerUnsubscribe(sub);
		}

		BalanceListener listener = this.nlvListener;
		this.nlvListener = null;

		if (listener != null) {
			AccountValueCache.quaternarySession().model().removeListener(listener);
		}
	}

	/**
	 * Subscribes the account NLV.
	 */
	private void subscribeNlv() {
		// A multi account aggregates over a one-element list holding its own spec; other accounts
		// load the partition first.
		if (this.spec.isMulti()) {
			this.subscription = new AccountBalanceAggregator(this.owner, this.spec, Arrays.asList(new AccountSpec[] { this.spec }), null);
			return;
		}

		final Partition model = new Partition(this.spec);

		// All and combined specs pass isDUIncluded as true.
		final boolean isDUIncluded = this.spec.isAll() || this.spec.isCombined();

		PartitionContext.instance().loadPartition(model, new NlvPartitionCallback(this, isDUIncluded));
	}

	// package access for the helper classes
	NlvRequest(AccountValueCache owner, AccountSpec spec, NlvRequestAccessTag access) {
		this(owner, spec);
	}

	static AccountSpec specOf(NlvRequest request) {
		return request.spec;
	}

	static AccountBalanceAggregator setSubscription(NlvRequest request, AccountBalanceAggregator subscription) {
		request.subscription = subscription;
		return subscription;
	}
}
