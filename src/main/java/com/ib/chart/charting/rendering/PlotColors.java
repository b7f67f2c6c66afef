package com.ib.chart.charting.rendering;

import com.ib.chart.charting.SeriesStyleHolder;
import com.ib.chart.charting.plot.PlotColorSource;

import java.awt.Color;

/**
 * The colour that a plot is drawn in: that of its series' style, in the series' palette.
 */
final class PlotColors {
	private PlotColors() {
	}

	static Color getColor(PlotColorSource plot) {
		SeriesStyleHolder holder = plot.getStyleHolder();
		return holder.getColorPalette().colorFor(holder.getStyle().getColorKey());
	}
}
