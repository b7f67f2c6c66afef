package com.ib.chart.charting.plot;

import java.util.ArrayList;
import java.util.List;

/**
 * The plots of a chart, top to bottom: the price plot first, then the plots below it.
 */
public class PlotSet {
	private final List<PlotColorSource> plots = new ArrayList<PlotColorSource>();

	public void addPlot(PlotColorSource plot) {
		plots.add(plot);
	}

	/** The plot at the index, or null when the chart has fewer plots. */
	public PlotColorSource getPlot(int index) {
		return index >= 0 && index < plots.size() ? plots.get(index) : null;
	}

	public int getPlotCount() {
		return plots.size();
	}
}
