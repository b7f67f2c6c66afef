package com.ib.chart.bridge;

import org.jfree.data.xy.XYDataset;

import solleza.data.DataSeries;

/**
 * A dataset of a chart whose series are the chart's own data series.
 */
public interface BridgeDataset extends XYDataset {
	/** The data series of the index; null when there is none. */
	DataSeries getSeries(int series);
}
