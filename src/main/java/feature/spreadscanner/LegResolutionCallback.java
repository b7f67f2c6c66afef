package feature.spreadscanner;

import java.util.List;
import java.util.Map;

import jalrotor.models.Callback;

import jclient.Contract2;

final class LegResolutionCallback implements Callback<Map<Integer, Contract2>> {
	final List legs;

	LegResolutionCallback(List list, Accumulator accumulator) {
		legs = list;
		callback = accumulator;
	}

	@Override
	public void execute(final Map<Integer, Contract2> resolved) {
		// Every leg is built from the one shared map once all contracts have arrived.
		for (SpreadLegDefinition ld : (List<SpreadLegDefinition>) legs)
			SpreadScannerResolver.buildLegForward(ld, resolved, callback);
	}

	final Accumulator callback;
}
