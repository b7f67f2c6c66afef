package com.ib.chart.data;

/**
 * The kind of values that a chart axis shows.
 */
public enum ValueType {
	/** Plain numbers, formatted with the axis's number format. */
	NUMERIC
}
