/*
 * Runnable queued by the selection's refresh. When it runs it turns an unset spread into EMPTY and
 * applies the result, and applySpread drops any value equal to the current spread.
 */
package feature.performance.perfgraph;

import jclient.MarketDataContract;

class PerformanceGraphUpdateTask implements Runnable {
	/**
	 * The spread is captured when the task is created, so each queued task applies its own value.
	 */
	final MarketDataContract spread;
	final PerformanceGraphSelection owner;

	PerformanceGraphUpdateTask(PerformanceGraphSelection owner, MarketDataContract spread) {
		this.owner = owner;
		this.spread = spread;
	}

	@Override
	public void run() {
		// Unset spreads are stored as MarketDataContract.EMPTY, never as the unset value.
		MarketDataContract shownSpread = MarketDataContract.isUnset(spread) ? MarketDataContract.EMPTY : spread;
		PerformanceGraphSelection.applyFrom(owner, shownSpread);
	}
}
