package feature.performance.perfgraph;

import jclient.Contract2;

class PerformanceGraphRefreshTask implements Runnable {
	final PerformanceGraphPanel owner;

	PerformanceGraphRefreshTask(PerformanceGraphPanel owner0) {
		owner = owner0;
	}

	@Override
	public void run() {
		Contract2 spread = PerformanceGraphPanel.getHost(owner).getSelection().getSpread();
		// An empty spread is skipped, so this initial refresh never clears the content.
		if (!Contract2.isEmpty(spread)) {
			owner.setSpread(spread);
		}
	}
}
