package com.ib.chart.charting.rendering;

import com.ib.chart.charting.tooltip.TooltipInfo;

import java.util.function.LongPredicate;

/**
 * A chart as its renderers see it: where its times and prices are drawn, its settings, its series,
 * and the texts of its tooltips.
 */
public interface ChartContext extends com.ib.chart.charting.plot.ChartContext {
	TooltipInfo getTooltipInfo();

	SeriesChart getChart();

	/** While true, the renderers draw no items. */
	boolean isDrawingDisabled();

	/** Whether the items of every time are drawn, whatever the filter. */
	boolean showsAll();

	/** The times whose items the chart shows. */
	LongPredicate getFilter();
}
