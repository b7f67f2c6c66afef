package com.ib.chart.gui;

/**
 * One chart of a chart window, as the window's settings see it: its settings and whether it is
 * closed.
 */
public interface Subchart
{
	SubchartSettings getSettings();

	/**
	 * Whether the chart is closed and shows nothing any more.
	 */
	boolean isDisposed();
}
