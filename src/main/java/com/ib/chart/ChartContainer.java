package com.ib.chart;

import com.ib.chart.charting.ChartView;

/**
 * A chart of a chart window, as the tools that change its period and bar size hold it.
 */
public interface ChartContainer extends ChartView {
}
