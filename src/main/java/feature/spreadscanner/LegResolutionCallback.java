/*
 * Once the contract map arrives, passes each leg definition and that map to
 * SpreadScannerResolver.buildLegForward, which reports the built leg to the shared accumulator.
 */
package feature.spreadscanner;

import java.util.List;
import java.util.Map;

import jalrotor.models.Callback;

import jclient.MarketDataContract;

final class LegResolutionCallback implements Callback<Map<Integer, MarketDataContract>> {
	/**
	 * This is a raw list; execute casts it to a list of SpreadLegDefinition.
	 */
	final List legs;

	LegResolutionCallback(List list, Accumulator accumulator) {
		legs = list;
		callback = accumulator;
	}

	@Override
	public void execute(final Map<Integer, MarketDataContract> resolved) {
		for (SpreadLegDefinition ld : (List<SpreadLegDefinition>) legs)
			SpreadScannerResolver.buildLegForward(ld, resolved, callback);
	}

	final Accumulator callback;
}
