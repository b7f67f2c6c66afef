package feature.derivatives;

import jclient.ProcessCallback;

import jfix.InstrumentDetails;

import elrelin.ProcessEvent;
import elrelin.SecDef;

/**
 * Handles a chain response: for the FUT type the returned definitions are
 * cached and reported before the response is stored.
 */
class ChainResponseHandler implements ProcessCallback {
	final InstrumentDetails requiredType;
	final DerivativeLoader owner;

	ChainResponseHandler(DerivativeLoader owner, InstrumentDetails requiredType) {
		this.owner = owner;
		this.requiredType = requiredType;
	}

	@Override
	public void process(ProcessEvent evt) {
		// Only FUT results are cached by contract id and reported, and this happens before
		// storeResultOf, so the cache is filled before the result is stored.
		if (requiredType == InstrumentDetails.FUT) {
			for (final Object leg : evt.getResults()) {
				// Every result must be a SecDef, otherwise the cast throws ClassCastException.
				final SecDef secDef = (SecDef) leg;
				DerivativeLoader.getCache(owner).put(secDef.getContractId(), secDef);
				DerivativeLoader.getListener(owner).onSecDef(secDef);
			}
		}
		DerivativeLoader.storeResultOf(owner, evt, requiredType);
	}
}
