package com.ib.chart.charting.gui;

/**
 * The kind of view that a chart shows: a standard one, or one whose layout depends on the other
 * charts of its window, which is laid out again when it changes.
 */
public enum ChartViewType {
	STANDARD, LAYOUT_SENSITIVE
}
