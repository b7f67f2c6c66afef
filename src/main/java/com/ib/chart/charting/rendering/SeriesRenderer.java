package com.ib.chart.charting.rendering;

import com.ib.chart.charting.ColorResolver;
import com.ib.chart.renderer.ClippingXYLineAndShapeRenderer;

/**
 * Draws each series of a chart as a line in its series color, cut to the data area.
 */
public class SeriesRenderer extends ClippingXYLineAndShapeRenderer implements Renderer {
	private static final long serialVersionUID = 1L;

	public SeriesRenderer(ChartContext context, ColorScheme colors, ColorResolver colorResolver) {
		super(true, false);
	}
}
