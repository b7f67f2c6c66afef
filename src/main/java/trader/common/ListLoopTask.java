/*
 * Collects the inactive plots from the owner's plot manager, then starts loading each one, in
 * collection order.
 */
package trader.common;

import feature.ui.ChartWindow;

import java.util.ArrayList;
import java.util.List;

/** Loads each inactive plot, passing the completion callback to the last one */
class ListLoopTask implements Runnable {
	final RefreshOwner owner;
	ListLoopTask(RefreshOwner owner) { this.owner = owner;}

	public void run() {
		List<ChartWindow> items = new ArrayList<ChartWindow>();
		RefreshOwner.getPlotManager(owner).forEachPlot(new InactivePlotCollector(this, items));
		
		for (int i = 0; i < items.size(); i++) {
			// Only the last load gets the owner's completion callback. With three plots, indexes 0
			// and 1 get null and index 2 gets it; with no inactive plots, nothing loads and the
			// callback never runs.
			Runnable callback = i == items.size() - 1 ? RefreshOwner.getOnComplete(owner) : null;
			ChartWindow cw = items.get(i);
			cw.load(new PlotLoadCallback(this, callback));
		}
	}
};
