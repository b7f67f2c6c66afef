package feature.derivatives;

import jutils.thread.TimedCache;

/**
 * Cache of contexts by instrument key, without a hard limit.
 */
class InstrumentCache extends TimedCache<InstrumentKey, ContractCache> {
	final DerivativeDispatcher owner;

	InstrumentCache(DerivativeDispatcher owner) {
		this.owner = owner;
	}

	@Override
	protected int hardLimit() {
		// The hard limit is Integer.MAX_VALUE, so entries are not bounded by count.
		return InstrumentKey.UNBOUNDED;
	}

}
