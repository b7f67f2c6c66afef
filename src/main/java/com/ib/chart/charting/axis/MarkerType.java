package com.ib.chart.charting.axis;

/**
 * The kinds of marker that a chart axis can show.
 */
public enum MarkerType {
	/** The last price of the chart's contract. */
	LAST,
	/** The value under the crosshair cursor. */
	CURSOR,
	/** The value of a data series at the cursor's position. */
	DATA_AT_CURSOR
}
