package trader.common;

import feature.ui.PlotVisitor;

/**
 * The charts of a window, which can be visited and refreshed together.
 */
public interface PlotManager {
	/** Visits each chart; the visitor is told which one is the active plot. */
	void forEachPlot(PlotVisitor visitor);

	/** Refreshes every chart at once. */
	void refreshAll();
}
