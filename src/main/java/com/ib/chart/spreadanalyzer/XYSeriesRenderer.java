package com.ib.chart.spreadanalyzer;

import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.data.xy.XYSeriesCollection;

/**
 * Draws the series of one collection as lines, without shapes at the points.
 */
public class XYSeriesRenderer extends XYLineAndShapeRenderer {
	private final XYSeriesCollection data;

	public XYSeriesRenderer(XYSeriesCollection data) {
		super(true, false);
		this.data = data;
	}
}
