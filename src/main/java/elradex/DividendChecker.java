/*
 * Runs one bulk dividend check. start sets the pending count to the number of contracts, requests
 * dividends for each contract with one shared DividendCallback, and requests a BID rate at the
 * settings horizon for each distinct currency. The callback counts replies down and calls
 * onAllReady. The first call logs the elapsed time and notifies the step listener, and up to five
 * later calls are traced. Every call not cancelled releases the contract ids. cancel only sets a
 * flag that makes onAllReady drop the listener.
 */
package elradex;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.jolt.ref.interest.Currency;
import com.ib.nia.refstore.ExchangeRateType;

import feature.dividends.DividendListener;

import ia.jalvatra.JalvaTra;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import jclient.AppContext;
import jclient.MarketDataContract;

import jutils.ErrorLog;

/**
 * Requests dividends for the given contracts and prefetches the rates of
 * their currencies; the step listener is notified once all replies arrived.
 */
class DividendChecker {
	private StepListener stepListener;
	/**
	 * Set by start and decremented by DividendCallback for each reply; each reply beyond the
	 * contract count drives it lower and calls onAllReady again.
	 */
	private int pendingReplies = 0;
	private boolean done = false;
	private final DividendListener callback;
	private long startTime;
	/**
	 * Limits how many redundant onAllReady calls are traced; after five, further ones are not
	 * logged but still release the contract ids.
	 */
	private int retries = 5;
	private final String label;
	/**
	 * volatile, so a flag written by cancel on one thread is visible to onAllReady on another.
	 */
	private volatile boolean cancelled;
	private final JalvaTra jalvaTra;
	private List<MarketDataContract> accounts;
	private Set<ContractID> contractIds;

	public DividendChecker(JalvaTra jalvaTra, List<MarketDataContract> accounts,
			Set<ContractID> contractIds, String label, StepListener stepListener) {
		this.jalvaTra = jalvaTra;
		this.stepListener = stepListener;
		// The collections are copied, so later changes to the caller's list or set do not alter
		// this check.
		this.accounts = new ArrayList<MarketDataContract>(accounts);
		this.label = label;
		this.contractIds = new HashSet<ContractID>(contractIds);
		this.callback = new DividendCallback(this);
	}

	public void start() {
		startTime = System.currentTimeMillis();
		pendingReplies = accounts.size();
		// With no contracts nothing will reply, so onAllReady runs at once; the loops below then
		// do nothing.
		if (pendingReplies == 0)
			onAllReady();
		Iterator<String> iterator;
		// A set is used so each distinct currency is requested once: three USD contracts and one
		// EUR contract give two rate requests.
		Set<String> currencies = new HashSet<String>();
		for (MarketDataContract c : accounts) {
			currencies.add(c.getCurrency());
			AppContext.getInstance().getDividendService().requestDividends(c.getContractId(),
					c.getPrice(), c.getCurrency(), c.getExpiry(),
					callback);
		}
		iterator = currencies.iterator();
		while (iterator.hasNext()) {
			String currencySymbol = iterator.next();
			jalvaTra.getRateService().request(
					new Currency(currencySymbol),
					ExchangeRateType.BID,
					jalvaTra.getSettings().getHorizon());
		}
	}

	public void cancel() {
		cancelled = true;
	}

	protected void onAllReady() {
		// After cancel, the listener is dropped and the contract ids are not released.
		if (cancelled) {
			stepListener = null;
			return;
		}
		if (!done) {
			ErrorLog.log("IA: " + accounts.size() + " bulk dvd checked t="
					+ (System.currentTimeMillis() - startTime) / 1000.0
					+ " | " + label);
			done = true;
			if (stepListener != null) {
				stepListener.onStepDone();
				stepListener = null;
			}
		} else if (retries > 0) {
			// Any call after the first traces the current pending count, which is then zero or
			// negative.
			ErrorLog.trace("IA: Redundent dividend replied " + pendingReplies
					+ " | " + label);
			retries--;
		}
		jalvaTra.release(contractIds);
	}

	/**
	 * Returns the value before decrementing, so callers read getPending for the new count.
	 */
	static int decrementPending(DividendChecker checker) {
		return checker.pendingReplies--;
	}

	static int getPending(DividendChecker checker) {
		return checker.pendingReplies;
	}
}
