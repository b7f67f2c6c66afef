/*
 * Selection listener for the panel. On an EC change event it reads the current spread from the
 * host's selection and pushes it into the panel through setSpread. It ignores every other event.
 */
package feature.performance.perfgraph;

import jclient.MarketDataContract;

import veldaren.wintab.ModelEvent;
import veldaren.wintab.WintabTabable;

class PerformanceGraphECListener implements WintabTabable {
	final PerformanceGraphPanel owner;

	PerformanceGraphECListener(PerformanceGraphPanel owner) {
		this.owner = owner;
	}

	@Override
	public void modelChanged(ModelEvent modelEvent) {
		if (modelEvent.isECChangeEvent()) {
			MarketDataContract spread = PerformanceGraphPanel.getHost(owner).getSelection().getSpread();
			owner.setSpread(spread);
		}
	}
}
