package com.ib.chart.charting.rendering;

import com.ib.chart.charting.ChartSettings;
import com.ib.chart.charting.tooltip.TooltipInfo;
import com.ib.chart.data.ChartDataFeed;
import com.ib.chart.renderer.ClippingXYLineAndShapeRenderer;

/**
 * Draws the series of a chart as lines, cut to the data area; the tooltip of an item is the text
 * of the chart's tooltip info, with its time alone in the compact view of short bars.
 */
public final class SnapshotStore extends ClippingXYLineAndShapeRenderer implements RuntimeFlags {
	private static final long serialVersionUID = 1L;

	public SnapshotStore(ChartContext context, TooltipInfo tooltipInfo, boolean compactView, ChartDataFeed feed,
			ChartSettings settings) {
		super(true, false);
		setBaseToolTipGenerator((dataset, series, item) -> tooltipInfo.getText(dataset, series, item, compactView));
	}
}
