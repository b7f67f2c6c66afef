package feature.performance.perfgraph;

import veldaren.wintab.ModelEvent;

/**
 * Tells the listeners of a graph selection that its spread changed.
 */
public class PerformanceGraphEvent implements ModelEvent {
	private final PerformanceGraphSelection source;

	public PerformanceGraphEvent(PerformanceGraphSelection source) {
		this.source = source;
	}

	public PerformanceGraphSelection getSource() {
		return source;
	}

	/** A new spread is a change of the tab's contract. */
	@Override
	public boolean isECChangeEvent() {
		return true;
	}

	@Override
	public boolean isPermissionsEvent() {
		return false;
	}

	@Override
	public boolean isObservingStatusEvent() {
		return false;
	}
}
