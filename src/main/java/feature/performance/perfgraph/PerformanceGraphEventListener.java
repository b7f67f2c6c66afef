/*
 * Selection listener for the tab. It forwards only PerformanceGraphEvent instances to the owning
 * tab's handleEvent and drops every other model event.
 */
package feature.performance.perfgraph;

import veldaren.wintab.ModelEvent;
import veldaren.wintab.WintabTabable;

class PerformanceGraphEventListener implements WintabTabable {

	final PerformanceGraphTabable owner;

	PerformanceGraphEventListener(PerformanceGraphTabable owner) {
		this.owner = owner;
	}

	@Override
	public void modelChanged(ModelEvent modelEvent) {
		if (modelEvent instanceof PerformanceGraphEvent) {
			PerformanceGraphTabable.dispatchEvent(owner, (PerformanceGraphEvent)modelEvent);
		}
	}
}
