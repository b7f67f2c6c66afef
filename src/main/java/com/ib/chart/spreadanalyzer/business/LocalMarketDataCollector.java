/*
 * Keeps a per-analysis map from contract id to MarketDataHolder, filled lazily from the clone() of
 * the shared collector's holder, or from a new holder when the shared collector has none. Each
 * write (applyRecord, applyRelated, applyRelatedFlagged) is passed to the shared collector first
 * and then applied to the local entry. onFetchingBegins refreshes every cached entry from the
 * shared holders. Debug area and client id are copied from the shared collector at construction,
 * while the price type is read from it on each call.
 */
package com.ib.chart.spreadanalyzer.business;

import com.ib.chart.spreadanalyzer.MarketDataHolder;

import feature.performance.portfolio.MarketDataSource;
import feature.performance.portfolio.PortfolioEntry;

import elradex.RiskNavServices.IaClientId;

import java.util.HashMap;
import java.util.Map;

import jclient.Contract;
import jclient.PriceType;
import jclient.record.CollectorQuoteRecord;

import jutils.ChartLogWriter.DebugArea;
import jutils.ErrorLog;

/**
 * individual market data collector, observes and is connected to shared collector but fills local results only
 */
class LocalMarketDataCollector implements MarketDataSource {
	
	/**
	 * Keyed by conId and guarded by this object's lock through the synchronized findEntry and
	 * onFetchingBegins.
	 */
	private final Map<Integer, MarketDataHolder> m_local;
	private final SharedMarketDataCollector m_sharedRef;

	private final DebugArea m_debugArea;
	private final IaClientId m_clientId;
	
	@Override
	public IaClientId getClientId() {
		return m_clientId;
	}

	@Override
	public DebugArea getDebugArea() {
		return m_debugArea;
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
		return m_sharedRef.getPriceType();
	}

	@Override
	public boolean isDelayed() {
		return false;
	}

	/**
	 * Private constructor, takes debug area and client id from the shared collector
	 */
	private LocalMarketDataCollector(SharedMarketDataCollector sharedMarketDataCollector) {
		m_local = new HashMap<Integer, MarketDataHolder>();
		m_sharedRef = sharedMarketDataCollector;
		m_debugArea = sharedMarketDataCollector.getDebugArea();
		m_clientId = sharedMarketDataCollector.getClientId();
	}

	/** A local cache of the shared collector's holders for one analysis. */
	static LocalMarketDataCollector of(SharedMarketDataCollector sharedMarketDataCollector) {
		return new LocalMarketDataCollector(sharedMarketDataCollector);
	}

	/**
	 * Returns an entry in the portfolio
	 *
	 * @param contract
	 *            of desired item
	 * @return the existing or new created entry
	 */
	@Override
	public synchronized MarketDataHolder getEntry(Contract contract) {
		return findEntry(contract, false);
	}

	@Override
	public PortfolioEntry getEntryView(Contract contract) {
		return findEntry(contract, true);
	}

	private synchronized MarketDataHolder findEntry(Contract contract, boolean viewMode) {
		// The flag is read once per call. When it is true, the method only reads m_local and never
		// creates or caches anything, so it returns null for an uncached contract.
		boolean isTracingEnabled = SpreadPositionBase.isTracingEnabled;
		// such contracts get a fresh holder which is never cached
		if(!isTracingEnabled && Contract.isAdHoc(contract)) {
			return new MarketDataHolder(contract);
		}
		Integer oid = contract.getConId();
		MarketDataHolder result = m_local.get(oid);
		if(!isTracingEnabled) {
			if(result == null) {
				MarketDataHolder sharedItem = m_sharedRef.getEntryById(oid);
				// A contract not cached yet starts from the shared holder's clone(), so later
				// local writes act on that clone object and not on the instance kept by the shared
				// collector.
				result = sharedItem != null ? sharedItem.clone() : null;
				final int compoOid = oid;
				if(result == null) {
					if(viewMode) {
						// Only the view path warns; getEntry silently creates the empty holder.
						ErrorLog.warn("conId: " + compoOid + " was referenced in LocalMarketDataCollector, but is missing, returning new empty entry!"); 
					}
					result = new MarketDataHolder(contract);
				}
				// Temporary contracts are never cached, so each call for one builds its entry
				// again from the shared collector.
				if(!isTracingEnabled && !contract.isTemporary()) {
					m_local.put(compoOid, result);
				}
			}
		}		
		return result;
	}

	@Override
	public void applyRecord(Contract contractKey, CollectorQuoteRecord record) {
		// The shared holder is updated first. On a first local access, findEntry clones that
		// already-updated holder, and the record is then applied to the clone as well.
		m_sharedRef.applyRecord(contractKey, record);
		MarketDataHolder prepareLocal = findEntry(contractKey, false);
		// prepareLocal is null only with tracing on and no cached entry for the contract.
		if(prepareLocal != null) {
			prepareLocal.applyRecord(record);
		}
	}

	@Override
	public void applyRelated(Contract targetContractKey, Contract sourceContractKey) {
		m_sharedRef.applyRelated(targetContractKey, sourceContractKey);
		MarketDataHolder prepareLocal = findEntry(targetContractKey, false);
		if(prepareLocal != null) {
			prepareLocal.applyRelated(sourceContractKey);
		}
	}

	@Override
	public void applyRelatedFlagged(Contract targetContractKey, Contract sourceContractKey, boolean backwardNotForward) {
		m_sharedRef.applyRelatedFlagged(targetContractKey, sourceContractKey, backwardNotForward);
		MarketDataHolder prepareLocal = findEntry(targetContractKey, false);
		if(prepareLocal != null) {
			prepareLocal.applyRelatedFlagged(sourceContractKey, backwardNotForward);
		}
	}

	@Override
	public synchronized void onFetchingBegins() {
		boolean isTracingEnabled = SpreadPositionBase.isTracingEnabled;
		// Each cached entry is replaced in place by a fresh clone of its shared holder. An entry
		// whose shared holder has been evicted keeps its previous copy. With tracing on, the loop
		// stops after the first entry without changing anything.
		for(Map.Entry<Integer, MarketDataHolder> entry: m_local.entrySet()) {
			MarketDataHolder eachOriginal = m_sharedRef.getEntryById(entry.getKey());
			if(!isTracingEnabled && eachOriginal != null) {
				entry.setValue(eachOriginal.clone());
			}
			if(isTracingEnabled) {
				break;
			}
		}
	}

	@Override
	public String toString() {
		return "LocalMarketDataCollector [m_sharedRef=" + m_sharedRef + ", m_local=" + m_local + "]";
	}
	
}
