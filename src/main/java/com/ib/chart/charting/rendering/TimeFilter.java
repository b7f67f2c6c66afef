package com.ib.chart.charting.rendering;

/**
 * Tells which times a chart leaves out.
 */
public interface TimeFilter {
	boolean excludes(long time);
}
