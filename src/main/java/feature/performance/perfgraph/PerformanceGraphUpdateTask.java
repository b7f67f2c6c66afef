package feature.performance.perfgraph;

import jclient.Contract2;

class PerformanceGraphUpdateTask implements Runnable {
	final Contract2 spread;
	final PerformanceGraphSelection owner;

	PerformanceGraphUpdateTask(PerformanceGraphSelection owner, Contract2 spread) {
		this.owner = owner;
		this.spread = spread;
	}

	@Override
	public void run() {
		// Unset spreads are stored as Contract2.EMPTY, never as the unset value.
		Contract2 spread2 = Contract2.isUnset(spread) ? Contract2.EMPTY : spread;
		PerformanceGraphSelection.applyFrom(owner, spread2);
	}
}
