package com.ib.chart.charting.axis;

import java.awt.Font;
import java.text.NumberFormat;

/**
 * An axis of a chart: how its ticks are labelled and whether it draws its grid.
 */
public interface ChartAxis {

	Font getTickFont();

	boolean isTickLabelEnabled();

	boolean isGridVisible();

	/** The format of the tick labels, or null for the axis's default. */
	NumberFormat getTickFormat();
}
