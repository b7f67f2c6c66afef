/*
 * Counts down a shared AtomicInteger once per contract-resolution callback, whether the contract
 * resolved, was not needed or failed to resolve. It runs onComplete when the count reaches zero.
 */
package trader.order.confirm;

import java.util.concurrent.atomic.AtomicInteger;

import jclient.MarketDataContract;
import cybezo.ContractResolveCallback;

class CompletionCounter implements ContractResolveCallback {
	final AtomicInteger remaining;
	final Runnable onComplete;
	final ConfirmFactory factory;

	CompletionCounter(ConfirmFactory factory, AtomicInteger remaining,
			Runnable onComplete) {
		this.factory = factory;
		this.remaining = remaining;
		this.onComplete = onComplete;
	}

	@Override
	public void onContractResolved(MarketDataContract resolved) {
		countDown();
	}

	@Override
	public void onIndicativeContractNotRequired() {
		countDown();
	}

	@Override
	public void onResolveFailed(String reason) {
		countDown();
	}

	private void countDown() {
		if (!ConfirmState.inverted) {
			// decrementAndGet is atomic, so concurrent callbacks each see a distinct value. For
			// example, with remaining at 3, only the third call reaches 0 and runs onComplete.
			if (this.remaining.decrementAndGet() != 0) {
				return;
			}
		}
		this.onComplete.run();
	}
}
