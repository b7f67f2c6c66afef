package com.ib.chart.charting.rendering;

import com.ib.chart.charting.SeriesStyleHolder;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Shape;
import java.awt.geom.Rectangle2D;

import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.Marker;
import org.jfree.chart.plot.XYPlot;
import org.jfree.data.xy.XYDataset;

/**
 * A renderer of a chart's series that the chart paints in its series colors. Its markers are drawn
 * through MarkerRenderHelper, which falls back on the renderer's default drawing.
 */
public interface SeriesColorRenderer extends Renderer {
	ChartContext getContext();

	/** The paint that overrides the series paints, null when there is none. */
	Paint getCustomPaint();

	void setCustomPaint(Paint paint);

	void setCustomFillPaint(Paint paint);

	void initialiseSeries(Graphics2D g2, int series, XYDataset dataset);

	void finishSeries(Graphics2D g2, int series, XYDataset dataset);

	void drawDomainMarkerDefault(Graphics2D g2, XYPlot plot, ValueAxis domainAxis, Marker marker, Rectangle2D dataArea);

	void drawRangeMarkerDefault(Graphics2D g2, XYPlot plot, ValueAxis rangeAxis, Marker marker, Rectangle2D dataArea);

	/** Draws the icon of the series into the shape, in the color. */
	void drawIcon(Shape shape, Color color, Graphics2D g2);

	void drawSeriesStyle(Graphics2D g2, SeriesStyleHolder style);

	void drawBackground(Graphics2D g2);

	/** Drops what the renderer kept from the last drawing. */
	void reset();
}
