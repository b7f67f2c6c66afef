/*
 * Holds contracts by conid, telling the SpreadListener about each non-empty contract added, and
 * derives a conid-to-symbol map and a cache of Spread objects from that hierarchy. fetchHierarchy
 * grows the hierarchy in rounds: requestMissingConids resolves each pending conid from the
 * hierarchy or the ContractCache or puts it in one batch request answered by
 * ECHierarchyBatchResponse, and processEc queues the unseen tradable parents of instruments for
 * the next round. A shared seen-set keeps each conid queued once, and a latch per round holds the
 * loop until every conid of that round is handled or 2000 ms pass.
 */
package com.ib.chart.spreadanalyzer;

import elradex.RiskNavServices;

import jalrotor.models.Callback;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import jclient.AppContext;
import jclient.MarketDataContract;
import jclient.ContractCache;
import jalrorio.ContractEntry;

import feature.performance.portfolio.PortfolioEntry;
import feature.performance.portfolio.PortfolioProvider;
import feature.probabilitylab.model.ECHierarchy;
import feature.spreadanalyzer.Spread;
import feature.spreadanalyzer.SpreadHierarchy;
import feature.spreadanalyzer.SpreadListener;

import jfix.ArConidExchangePair;
import jfix.ConidExchangePair;
import jfix.InstrumentDetails;

import jutils.ChartLogWriter;
import jutils.ConidSet;
import jutils.ErrorLog;
import jutils.LogHelper;

// Contract hierarchy keyed by conid, together with the spreads and symbols built from it.

public class SpreadContext implements ECHierarchy, SpreadHierarchy {
	private final RiskNavServices.IaClientId   iaClientId;
	private final PortfolioProvider            portfolioSource;
	private final ChartLogWriter.DebugArea     debugArea;
	private final SpreadListener               listener;
	/**
	 * Keyed by conid. It may hold MarketDataContract.EMPTY placeholders for conids that could not be
	 * resolved (see processEc), so a present key does not mean a usable contract.
	 */
	private final Map<Integer, MarketDataContract>      directHierarchy;
	/**
	 * Filled only by getOrCreateSpread; findSpread reads it without adding.
	 */
	private final Map<Integer, Spread>         spreadCache = new HashMap<>();
	private final Map<Integer, String>         symbolsByConid = new HashMap<>(); // maps contract IDs to symbols

	/**
	 * Shared fallback returned for conids with no cached or valid spread.
	 */
	private static final Spread   defaultSpread = new Spread(0, InstrumentDetails.NONE, "");

	public SpreadListener getListener() {
		return listener;
	}

	@Override
	public final ChartLogWriter.DebugArea getDebugArea() {
		return debugArea;
	}

	@Override
	public RiskNavServices.IaClientId getIaClientId() {
		return iaClientId;
	}

	@Override
	public Map<Integer, MarketDataContract> getDirectHierarchy() {
		return directHierarchy;
	}

	public SpreadContext(SpreadListener listener, PortfolioProvider portfolioSource) {
		this(new HashMap<>(), listener, portfolioSource);
	}

	/**
	 * The passed map becomes the hierarchy itself, not a copy; listener is set first because
	 * updateEntries reports each non-empty contract to it as added.
	 */
	public SpreadContext(Map<Integer, MarketDataContract> directHierarchy, SpreadListener listener, PortfolioProvider portfolioSource) {
		this.listener = listener;
		this.portfolioSource = portfolioSource;
		this.directHierarchy = updateEntries(directHierarchy, true);
		this.debugArea = portfolioSource.getDebugArea();
		this.iaClientId = portfolioSource.getIaClientId();
	}

	@Override
	public PortfolioEntry getPortfolioFor(MarketDataContract ec) {
		return portfolioSource.getPortfolioFor(ec);
	}

	/**
	 * Replaces any contract already stored for the conid; EMPTY placeholders are stored but not
	 * reported to the listener.
	 */
	public void addEc(Integer conid, MarketDataContract ec) {
		directHierarchy.put(conid, ec);
		updateListener(true, ec);
	}

	/**
	 * Also true for EMPTY placeholders, so it does not mean a usable contract.
	 */
	public boolean containsConid(Integer conid) {
		return directHierarchy.containsKey(conid);
	}

	@Override
	public Collection<MarketDataContract> getEcs() {
		return directHierarchy.values();
	}

	/**
	 * Live key view; fetchHierarchy copies it before the hierarchy grows.
	 */
	public Collection<Integer> getConids() {
		return directHierarchy.keySet();
	}

	@Override
	public Set<MarketDataContract> copyEcs() {
		return new HashSet<>(directHierarchy.values());
	}

	@Override
	public String getSymbol(Integer conid) {
		// Null until rebuildSymbols has set an entry for the conid.
		return symbolsByConid.get(conid);
	}

	/**
	 * All entries are stored before any is reported to the listener.
	 */
	public void addEcs(Map<Integer, MarketDataContract> directHierarchy) {
		this.directHierarchy.putAll(directHierarchy);
		updateEntries(directHierarchy, true);
	}

	private Map<Integer, MarketDataContract> updateEntries(Map<Integer, MarketDataContract> directHierarchy, boolean includeParents) {
		if (directHierarchy != null) {
			for (MarketDataContract ec: directHierarchy.values()) {
				updateListener(includeParents, ec);
			}
		}

		return directHierarchy;
	}

	private void updateListener(boolean includeParents, MarketDataContract ec) {
		if (MarketDataContract.isEmpty(ec))
			return;

		// Every shown caller passes true, so only contractAdded is reached from here.
		if (includeParents)
			listener.contractAdded(ec);
		else
			listener.contractUpdated(ec);
	}

	public void addHierarchy(SpreadHierarchy other) {
		if (other != null)
			addEcs(other.getDirectHierarchy());
	}

	@Override
	public MarketDataContract getEc(Integer conid) {
		return directHierarchy.get(conid);
	}

	@Override
	public void rebuildSymbols() {
		// Cleared first so symbols reflect only the current contracts; updateSymbol keeps a symbol
		// already set for a conid.
		symbolsByConid.clear();

		for (Map.Entry<Integer, MarketDataContract> entry: directHierarchy.entrySet()) {
			updateSymbol(entry.getValue());
		}
	}

	/**
	 * Gives the contract its own symbol unless one is already set, then copies that symbol to its
	 * tradable parent and recurses into the parent's contract. Example: 101 with symbol X and
	 * parent 100 sets both to X, then the call for contract 100 keeps X and moves to its parent.
	 * Recursion happens only after the parent key is newly put, so it stops at a conid already
	 * mapped.
	 */
	private void updateSymbol(MarketDataContract ec) {
		if (ec == null)
			return;

		int conid = ec.getConid();

		String	symbol =
				(symbolsByConid.containsKey(conid) ?
					symbolsByConid.get(conid)
				:
					(ec.getInstrumentDetails().hasSymbol() ?
						ec.getSymbol()
					:
						null));

		if (symbol == null)
			return;

		symbolsByConid.put(conid, symbol);

		int ecId = ec.getParentConid();

		if (!SpreadUtils.isTradable(ecId))
			return;

		if (!symbolsByConid.containsKey(ecId)) {
			symbolsByConid.put(ecId, symbol);
			updateSymbol(directHierarchy.get(ecId));
		}
	}

	@Override
	public double getSpreadValue(int conid, int direction) {
		MarketDataContract ec = directHierarchy.get(conid);
		return
			(MarketDataContract.isEmpty(ec) ?
				Double.MAX_VALUE
			:
				SpreadUtils.getPositionPrice(getPortfolioFor(ec), direction));
	}

	@Override
	public void fetchHierarchy(Callback<SpreadHierarchy> callback) {
		// Every known conid starts both as seen and pending, so the first round re-checks them
		// all.
		Set<Integer>   seenConids = new ConidSet<>();
		seenConids.addAll(getConids());

		Queue<Integer> pendingQueue = new LinkedList<>(seenConids);

		// conids found while processing a round, handled in the next one
		Queue<Integer> copyQueue    = new LinkedList<>();

		try {
			while (pendingQueue.size() > 0) {
				logMessage(Level.FINEST, SpreadAnalyzerModel.class, "Will fetch or gather ecs for the following conids:", pendingQueue);
				// Each conid of the round counts down once: at once in requestMissingConids, or
				// from the batch response if requested.
				CountDownLatch latch = new CountDownLatch(pendingQueue.size());

				try {
					requestMissingConids(seenConids, latch, pendingQueue, copyQueue, true);
					// The await result is ignored, so a round moves on after 2000 ms even if the
					// response has not arrived.
					latch.await(2000, TimeUnit.MILLISECONDS);
					logMessage(Level.FINEST, SpreadAnalyzerModel.class, "Conids may need further processing:", copyQueue);
					pendingQueue.addAll(copyQueue);
					copyQueue.clear();
				} catch (InterruptedException e) {
					throw e;
				}
			}
		} catch (InterruptedException e) {
			ErrorLog.error("EC hierarchy fetching process interrupted", e);
			Thread.currentThread().interrupt();
		}

		// Runs even after an interrupt, with whatever was gathered.
		callback.execute(this);
	}

	/**
	 * Drains pendingQueue completely; conids that can be resolved locally never reach the batch
	 * request.
	 */
	private void requestMissingConids(Set<Integer> seenConids, CountDownLatch latch, Queue<Integer> pendingQueue, Queue<Integer> newQueue, boolean allowGather) {
		if (pendingQueue.isEmpty())
			return;

		ArConidExchangePair requestPairs = new ArConidExchangePair();
		ContractCache contractCache = SpreadAnalyzerModel.getInstance().getContractCache();

		while (pendingQueue.size() > 0) {
			Integer conid = pendingQueue.poll();
			boolean requested = false;

			// Null, -1 and 0 are skipped and only counted down.
			if (	conid != null &&
					conid != -1 &&
					conid != 0) {
				MarketDataContract ec = getEc(conid);

				// The ContractCache is tried only when the conid has no entry at all, not for an
				// EMPTY placeholder.
				if (ec == null) {
					ContractEntry ce = contractCache.getEntry(conid);

					if (ce != null)
						ec = ce.getContract();
				}

				// A contract whose isEc() is true is only logged here and not added.
				boolean	resolveAsInstrument =
						!MarketDataContract.isEmpty(ec) &&
						ec.isEc();

				if (resolveAsInstrument) {
					logMessage(Level.FINEST, SpreadAnalyzerModel.class, "conid resolved without request as ec:", ec);
				} else if (!processEc(ec, seenConids, newQueue, allowGather, false, conid)) {
					requestPairs.add(new ConidExchangePair(conid.intValue(), "ANYEXCH"));
					requested = true;
				} else {
					logMessage(Level.FINEST, SpreadAnalyzerModel.class, "conid resolved without request as ec:", ec);
				}
			}

			// requested conids are counted down when the response arrives
			if (!requested)
				latch.countDown();
		}

		// At most one batch request per round; newQueue is handed to the handler so parents found
		// in the response join the next round.
		if (!requestPairs.isEmpty()) {
			logMessage(Level.FINEST, SpreadAnalyzerModel.class, "Sending ec batch request for the following conid/exchange pairs:", requestPairs);
			SpreadAnalyzerModel.getInstance().getBatchService().requestContracts(requestPairs, new ECHierarchyBatchResponse(this, requestPairs, seenConids, newQueue, allowGather, latch));
		}
	}

	private void logMessage(Level messageSeverity, Object source, Object... messageParts) {
		LogHelper.log(getDebugArea(), messageSeverity, source, messageParts);
	}

	@Override
	public Spread getSpread(int conid, InstrumentDetails details, String symbol) {
		int		ecId = conid;
		MarketDataContract ec = getEc(ecId);

		// walk up the parent chain until the top-level contract is reached
		while (!MarketDataContract.isEmpty(ec)) {
			if (ec.getParentConid() == 0)
				return getOrCreateSpread(ec.getConid(), ec.getInstrumentDetails(), ec.getSymbol());

			ec = getEc(ecId);

			if (MarketDataContract.isEmpty(ec))
				ec = AppContext.getInstance().getContractStore().getContract(ecId);

			if (MarketDataContract.isEmpty(ec))
				return getOrCreateSpread(ecId, details, symbol);

			details = ec.getParentDetails();
			symbol = ec.getSymbol();
			ecId = ec.getParentConid();
		}

		// Reached only when the starting conid has no contract or a placeholder, so ecId still
		// equals conid.
		return
			(ContractEntry.isValidConid(ecId) ?
				getOrCreateSpread(ecId, details, symbol)
			:
				defaultSpread);
	}

	/**
	 * The first call for a conid fixes its details and symbol; later calls return that spread and
	 * ignore their arguments.
	 */
	private Spread getOrCreateSpread(int conid, InstrumentDetails details, String symbol) {
		Spread result = spreadCache.get(conid);

		if (result == null) {
			result = new Spread(conid, details, symbol);
			spreadCache.put(conid, result);
		}

		return result;
	}

	@Override
	public Spread findSpread(int conid) {
		Spread result = spreadCache.get(conid);

		if (result == null)
			result = defaultSpread;

		return result;
	}

	// Returns true if the contract was resolved and added to the hierarchy.
	private boolean processEc(MarketDataContract ec, Set<Integer> seenConids, Queue<Integer> newQueue, boolean allowGather, boolean overrideConstraints, Integer providedConid) {
		// True only for a non-empty contract whose isEc() is false.
		boolean	isInstrument =
				(MarketDataContract.isEmpty(ec) ?
					false
				:
					(ec.isEc() ?
						false
					:
						true));

		if (isInstrument) {
			addEc(ec.getConid(), ec);

			if (allowGather) {
				int ecId = ec.getParentConid();

				// seenConids.add both checks and records, so a parent enters newQueue at most once
				// across all rounds.
				boolean	gathering =
						SpreadUtils.isTradable(ecId) &&
						seenConids.add(ecId);

				if (gathering) {
					newQueue.add(ecId);
				}
			}

			return isInstrument;
		}

		// Only the batch response passes true; the EMPTY placeholder stops the conid from being
		// handled as unresolved again there.
		if (	overrideConstraints &&
				!containsConid(providedConid))
			addEc(providedConid, MarketDataContract.EMPTY);

		return isInstrument;
	}

	@Override
	public String toString() {
		return "ECHierarchy [directHierarchy=" + directHierarchy + "]";
	}

	/**
	 * Lets ECHierarchyBatchResponse reach the private logMessage.
	 */
	static void logForHierarchy(SpreadContext hierarchy, Level messageSeverity, Object source, Object[] messageParts) {
		hierarchy.logMessage(messageSeverity, source, messageParts);
	}

	/**
	 * Lets ECHierarchyBatchResponse reach the private processEc.
	 */
	static boolean processEcFor(SpreadContext hierarchy, MarketDataContract ec, Set seenConids, Queue newQueue, boolean allowGather, boolean overrideConstraints, Integer providedConid) {
		return hierarchy.processEc(ec, seenConids, newQueue, allowGather, overrideConstraints, providedConid);
	}

}
