package com.ib.chart.charting.rendering;

import cybezo.data.series.ChartSeriesContainer;

/**
 * The series that a chart draws, as its renderers look them up.
 */
public interface SeriesChart {
	/** The series drawn for the chart's symbol, by key. */
	ChartSeriesContainer getSymbolSeries();
}
