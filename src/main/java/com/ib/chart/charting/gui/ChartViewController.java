package com.ib.chart.charting.gui;

import com.ib.chart.charting.HmdsChartMgr;

/**
 * The chart panel as its view sees it: the chart it shows, and whether the user may work with it.
 */
public interface ChartViewController {
	HmdsChartMgr getChartMgr();

	boolean allowsInteraction();
}
