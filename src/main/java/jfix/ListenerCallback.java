/*
 * Result listener that delivers a contract description after both onResult and onFinished have
 * run, using the shared done flag. Whichever call first flips done from false to true returns
 * without delivering, and a call that finds done already set delivers. Both deliveries cast the
 * contract to ContractInfo. pending is cleared whenever onFinished runs.
 */
package jfix;

import jclient.MarketDataContract;
import java.util.concurrent.atomic.AtomicBoolean;

import feature.description.DescriptionContext;
import jclient.ContractInfo;
import jclient.ResultListener;
import jclient.record.QuoteRecord;

final class ListenerCallback implements ResultListener {
	final AtomicBoolean done;

	final MarketDataContract contract;

	final DescriptionContext listener;
	final AtomicBoolean pending;

	ListenerCallback(final AtomicBoolean done, final MarketDataContract contract,
			final DescriptionContext listener, final AtomicBoolean pending) {
		this.done = done;
		this.contract = contract;
		this.listener = listener;
		this.pending = pending;
	}

	@Override
	public void onResult(final double value, final QuoteRecord sticker) {
		// The delivery happens only when done was already true, meaning onFinished ran first.
		if (!done.compareAndSet(false, true))
			InstrumentDetails.services().contractData().descriptionListeners()
					.deliver((ContractInfo) contract, listener);
	}

	@Override
	public void onFinished(final boolean last) {
		// pending is cleared before the check, so it is false after onFinished whether or not that
		// call delivers.
		pending.set(false);
		if (done.compareAndSet(false, true)) {
			/* The other callback did not finish yet. Wait. */
			return;
		}
		// Only a delivery from onFinished marks the listener complete; a delivery from onResult
		// leaves its completion state unchanged.
		listener.setComplete(true);
		InstrumentDetails.services().contractData().descriptionListeners()
				.deliver((ContractInfo) contract, listener);
	}
}
