package com.ib.chart.charting;

/**
 * How the chart treats a dataset: auxiliary datasets do not drive the axes' auto range, and only
 * the primary dataset is the chart's main series.
 */
public interface DatasetOptions {
	boolean isAuxiliary();

	boolean isPrimary();
}
