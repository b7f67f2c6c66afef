/*
 * Deferred task queued by the panel's constructor. It reads the host's current spread and calls
 * setSpread only when that spread is non-empty, so an empty selection leaves the initial content
 * as it is.
 */
package feature.performance.perfgraph;

import jclient.MarketDataContract;

class PerformanceGraphRefreshTask implements Runnable {
	final PerformanceGraphPanel owner;

	PerformanceGraphRefreshTask(PerformanceGraphPanel owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		MarketDataContract spread = PerformanceGraphPanel.getHost(owner).getSelection().getSpread();
		if (!MarketDataContract.isEmpty(spread)) {
			owner.setSpread(spread);
		}
	}
}
