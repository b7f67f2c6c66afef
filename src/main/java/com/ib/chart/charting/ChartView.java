package com.ib.chart.charting;

/**
 * A chart as its tools see it: its model, and a redraw after the model changed.
 */
public interface ChartView {
	ChartModel getChartModel();

	void refresh();
}
