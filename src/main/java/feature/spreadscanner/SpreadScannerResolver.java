/*
 * Resolves the contracts behind spread leg definitions and builds legs from them. resolveLegs
 * gathers every conid into one set and requests them in a single batch. LegResolutionCallback then
 * builds each leg through buildLegForward, which reports it to an Accumulator created with the
 * legs and the caller's callback. Single-contract legs take the resolved contract directly.
 * Multi-contract legs become a combo that is simplified and then resolved.
 */
package feature.spreadscanner;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jalrotor.models.Callback;
import jalrotor.models.Callbacks;

import jclient.AppContext;
import jclient.MarketDataContract;

import jalrorio.ComboLeg;
import jalrorio.ComboLegDefinitionData$LegSimplifyAction;
import jalrorio.ComboLegsDefinition;

import jfix.ArConidExchangePair;
import jfix.ConidExchangePair;

import jutils.ErrorLog;

/**
 * Helper class to resolve the contracts of spread leg definitions
 */
public class SpreadScannerResolver {

	private static AppContext session() {
		return AppContext.instance();
	}

	/**
	 * Resolve contracts on all legs, building the resolved legs
	 * 
	 * @param legs
	 *            list of leg definitions
	 * @param callback
	 *            receives the resolved legs
	 */
	public static void resolveLegs(List<SpreadLegDefinition> legs, Callback<List<ResolvedLeg>> callback) {
		// first - collect all conids

		Set<Integer> allConids = new HashSet<Integer>();
		// The set drops conids that several legs share, so each contract is requested once.
		for (SpreadLegDefinition ld : legs)
			for (int i : ld.getConids())
				allConids.add(i);

		// When there are no conids at all, the callback gets an empty list at once and no request
		// is made.
		if (allConids.isEmpty()) {
			callback.execute(Collections.EMPTY_LIST);
			return;
		}

		// create accumulator
		Accumulator collector = new Accumulator(legs, callback);

		// resolve all contracts
		resolveContracts(allConids, new LegResolutionCallback(legs, collector));
	}

	public static void resolveContracts(Set<Integer> conids, final Callback<Map<Integer, MarketDataContract>> callback, boolean accumulateInCacheResults) {
		// An empty set only logs a warning, and the callback is not invoked.
		if (conids.isEmpty()) {
			ErrorLog.warning("No stocks to resolve for custom spread");
			return;
		}
		ArConidExchangePair contracts = new ArConidExchangePair(conids.size());
		for (Integer conid : conids)
			contracts.add(ConidExchangePair.forConid(conid));

		int size = contracts.size();
		// The BatchCollector is given the expected contract count and the callback; wrapped, it is
		// handed to the contract manager through a BatchListenerAdapter.
		Callback notifier = Callbacks.wrap(new BatchCollector(size, callback, accumulateInCacheResults));
		session().getConnection().getContractManager().requestContracts(contracts, new BatchListenerAdapter(notifier));
	}
	
	/**
	 * The varargs become a set, so duplicate conids are requested once, and
	 * accumulateInCacheResults is passed as true.
	 */
	public static void resolveContracts(Callback<Map<Integer, MarketDataContract>> callback, Integer... conids) {
		resolveContracts(new HashSet<Integer>(Arrays.asList(conids)), callback, true);
	}
	
	public static void resolveContracts(Set<Integer> conids, Callback<Map<Integer, MarketDataContract>> callback) {
		resolveContracts(conids, callback, true);
	}

	static void buildLegForward(SpreadLegDefinition ld, Map<Integer, MarketDataContract> resolved, Accumulator accumulator) {
		// build leg - single contract or combination
		if (ld.getConids().length == 1) {
			MarketDataContract contract = resolved.get(ld.getConids()[0]);
			accumulator.execute(new ResolvedLeg(ld, contract));
			return;
		}

		ComboLegsDefinition combo = new ComboLegsDefinition(null, null);
		for (int i = 0; i < ld.getConids().length; i++) {
			int ratio = ld.getRatios()[i];
			int conid = ld.getConids()[i];
			MarketDataContract contract = resolved.get(conid);
			// One unresolved contract abandons the whole combo and reports the leg with a null
			// contract.
			if (contract == null) {
				accumulator.execute(new ResolvedLeg(ld, null));
				return;
			}
			// The ratio's absolute value is the leg quantity and its sign picks the code, '1' when
			// positive and '2' otherwise; ratio -2 gives quantity 2 with code '2'.
			ComboLeg leg = new ComboLeg(Math.abs(ratio), ratio > 0 ? '1' : '2', contract.getExchange());
			leg.setContract(contract);
			combo.addLeg(leg);
		}
		combo.setSimplifyAction(ComboLegDefinitionData$LegSimplifyAction.KEEP_RATIOS);
		combo.simplify();

		// CollectorListener receives the outcome of resolve, together with the accumulator and
		// this definition.
		combo.resolve(false, false, new CollectorListener(accumulator, ld));
	}

}
