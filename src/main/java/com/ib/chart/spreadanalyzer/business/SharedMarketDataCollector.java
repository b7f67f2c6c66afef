/*
 * Owns the single map from contract id to MarketDataHolder that every write method updates. Each
 * write fetches or creates the holder through getEntry, applies the update, and stores it back
 * unless tracing is on, the holder is transient or the contract is temporary.
 * LocalMarketDataCollector instances read holders through getEntryById and work on clones. The
 * static clear and release entry points drop either all holders or those whose latest timestamp is
 * older than five minutes. Debug area, client id and price type are fixed constants.
 */
package com.ib.chart.spreadanalyzer.business;

import com.ib.chart.spreadanalyzer.MarketDataHolder;

import feature.performance.portfolio.MarketDataSource;
import feature.performance.portfolio.PortfolioEntry;

import elradex.RiskNavServices.IaClientId;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import jclient.Contract;
import jclient.PriceType;
import jclient.record.CollectorQuoteRecord;

import jutils.ChartLogWriter.DebugArea;
import jutils.DebugLog;

/**
 * Central market data collector for Spread Analyzer, applies incoming records, toggles and extensions to global list
 * of holders use a {@link LocalMarketDataCollector} derivate in order to have a local, syncable cache of the global
 * list
 */
class SharedMarketDataCollector implements MarketDataSource {

	/**
	 * 1000 * 60 * 5 = 300,000 ms, or five minutes. evictStale removes holders whose latest
	 * timestamp is older than this.
	 */
	private static final long STALE_AGE_MS = 1000L * 60 * 5;
	private final Map<Integer, MarketDataHolder> data;

	SharedMarketDataCollector() {
		data = new HashMap<Integer, MarketDataHolder>();
	}
	
	@Override
	public DebugArea getDebugArea() {
		return DebugArea.SPREAD_ANALYZER;
	}

	@Override
	public IaClientId getClientId() {
		return IaClientId.OptStrategy;
	}

	@Override
	public boolean isEnabled() {
		return true;
	}

	@Override
	public boolean isReadOnly() {
		return false;
	}
	
	@Override
	public PriceType getPriceType() {
		return PriceType.OPT_PRICE;
	}

	@Override
	public boolean isDelayed() {
		return false;
	}

	@Override
	public void onFetchingBegins() {
		DebugLog.log(getDebugArea(), Level.FINEST, this, "Fetching begins. ");
	}

	/**
	 * Returns the stored instance itself, or null when the id is absent.
	 */
	public synchronized MarketDataHolder getEntryById(Integer oid) {
		return data.get(oid);
	}
	
	@Override
	public synchronized void applyRecord(Contract contract, CollectorQuoteRecord record) {
		boolean isTracingEnabled = SpreadPositionBase.isTracingEnabled;
		// For a non-temporary contract, getEntry has already stored a new holder, so the put below
		// re-stores the same object under the same key.
		final MarketDataHolder target = getEntry(contract);
		target.applyRecord(record);
		if(!isTracingEnabled && !target.isTransient() && !contract.isTemporary()) {
			data.put(contract.getConId(), target);
		}
	}
	
	@Override
	public synchronized void applyRelatedFlagged(Contract targetContractKey, Contract sourceContractKey, boolean backwardNotForward) {
		boolean isTracingEnabled = SpreadPositionBase.isTracingEnabled;
		final MarketDataHolder target = getEntry(targetContractKey);
		target.applyRelatedFlagged(sourceContractKey, backwardNotForward);
		if(!isTracingEnabled && !target.isTransient() && !targetContractKey.isTemporary()) {
			data.put(targetContractKey.getConId(), target);
		}
	}

	@Override
	public synchronized void applyRelated(Contract targetContractKey, Contract sourceContractKey) {
		boolean isTracingEnabled = SpreadPositionBase.isTracingEnabled;
		final MarketDataHolder target = getEntry(targetContractKey);
		target.applyRelated(sourceContractKey);
		if(!isTracingEnabled && !target.isTransient() && !targetContractKey.isTemporary()) {
			data.put(targetContractKey.getConId(), target);
		}
	}

	/**
	 * Retrieves an entry, if absent creates a new {@link MarketDataHolder} instance updates or fills it with given values returns new or previously created {@link MarketDataHolder}
	 *
	 * @param contract
	 *            related contract
	 * @return view of entry
	 */
	@Override
	public final MarketDataHolder getEntry(Contract contract) {
		boolean isTracingEnabled = SpreadPositionBase.isTracingEnabled;
		final Map<Integer, MarketDataHolder> result = data;
		// With tracing on, this returns the mapped holder or null and never creates one.
		MarketDataHolder target = result.get(contract.getConId());
		if(!isTracingEnabled) {
			if(target == null) {
				target = new MarketDataHolder(contract);
				if(isTracingEnabled) {
					return target;
				}
				// A temporary contract gets a brand-new, unstored holder on every call.
				if(!contract.isTemporary()) {
					result.put(contract.getConId(), target);
				}
			}
		}
		return target;
	}

	@Override
	public PortfolioEntry getEntryView(Contract ec) {
		// Unlike the local collector's view, this creates and stores a missing entry exactly as
		// getEntry does.
		return getEntry(ec);
	}

	private synchronized void evictStale() {
		boolean isTracingEnabled = SpreadPositionBase.isTracingEnabled;
		final List<MarketDataHolder> removed = new ArrayList<MarketDataHolder>();
		// Entries are removed through the iterator so the map can shrink while it is being walked.
		for(Iterator<Map.Entry<Integer, MarketDataHolder>> iterator = data.entrySet().iterator(); iterator.hasNext();) {
			final MarketDataHolder next = iterator.next().getValue();
			// With tracing on, the method returns at the first entry, before logging, and removes
			// nothing.
			if(isTracingEnabled) {
				return;
			}
			if(!isTracingEnabled) {
				boolean toBeRemoved = false;
				boolean proceed = true;
				// A null value is dropped without reading a timestamp.
				if(next == null) {
					toBeRemoved = true;
					proceed = false;
				}
				if(!isTracingEnabled && proceed) {
					final long latestTimeStamp = next.getLatestTimestamp();
					final long current = System.currentTimeMillis();
					// The comparison is strict. With current = 1,000,000, the threshold is
					// 700,000, so a holder stamped 650,000 is removed and one stamped 700,000 is
					// kept.
					toBeRemoved = latestTimeStamp < (current - STALE_AGE_MS);
				}
				if(!isTracingEnabled && toBeRemoved) {
					iterator.remove();
					removed.add(next);
				}
			}
			if(isTracingEnabled) {
				removed.add(next);
			}
		}
		DebugLog.log(DebugArea.SPREAD_ANALYZER, Level.FINEST, this, "Removed the folowing obsolete market data holder objects:", removed);
	}
	
	/**
	 * Clears all collected market data holders
	 */
	private synchronized void clearAll() {
		data.clear();
	}

	/** Drops every collected holder. */
	static void clear(SharedMarketDataCollector collector) {
		collector.clearAll();
	}

	/** Drops the holders that no longer get data, once a request no longer needs them. */
	static void release(SharedMarketDataCollector collector) {
		// Eviction is purely by age across the whole map; it does not depend on which request
		// finished.
		collector.evictStale();
	}

	@Override
	public String toString() {
		return "SharedMarketDataCollector [data=" + data + "]";
	}
	
}
