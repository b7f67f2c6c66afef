package com.ib.chart.charting;

import calvarel.ia.FormatToolsIf;

import elradex.FormatFactory;

/**
 * A chart as its tools see it: its model, and a redraw after the model changed.
 */
public interface ChartView {
	ChartModel getChartModel();

	void refresh();

	/** The formats that the chart's texts are written in. */
	default FormatToolsIf getFormatSettings() {
		return new FormatFactory();
	}
}
