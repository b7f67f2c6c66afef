package com.ib.chart.charting.rendering;

import com.ib.chart.charting.ChartSettings;
import com.ib.chart.charting.SeriesStyleHolder;
import com.ib.chart.charting.tooltip.TooltipInfo;
import com.ib.chart.data.ChartDataFeed;
import com.ib.chart.renderer.ClippingXYLineAndShapeRenderer;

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
 * Draws the series of a chart as lines, cut to the data area; the tooltip of an item is the text
 * of the chart's tooltip info, with its time alone in the compact view of short bars.
 */
public final class TooltipLineRenderer extends ClippingXYLineAndShapeRenderer implements SeriesColorRenderer {
	private static final long serialVersionUID = 1L;

	private final transient ChartContext context;
	private transient Paint customPaint;

	public TooltipLineRenderer(ChartContext context, TooltipInfo tooltipInfo, boolean compactView, ChartDataFeed feed,
			ChartSettings settings) {
		super(true, false);
		this.context = context;
		setBaseToolTipGenerator((dataset, series, item) -> tooltipInfo.getText(dataset, series, item, compactView));
	}

	@Override
	public ChartContext getContext() {
		return context;
	}

	@Override
	public Paint getCustomPaint() {
		return customPaint;
	}

	@Override
	public void setCustomPaint(Paint paint) {
		customPaint = paint;
		setPaint(paint);
	}

	@Override
	public void setCustomFillPaint(Paint paint) {
		setFillPaint(paint);
	}

	/** Every item of a series is drawn alike, so a series needs no preparing. */
	@Override
	public void initialiseSeries(Graphics2D g2, int series, XYDataset dataset) {
	}

	@Override
	public void finishSeries(Graphics2D g2, int series, XYDataset dataset) {
	}

	@Override
	public void drawDomainMarker(Graphics2D g2, XYPlot plot, ValueAxis domainAxis, Marker marker, Rectangle2D dataArea) {
		MarkerRenderHelper.drawDomainMarker(this, g2, plot, domainAxis, marker, dataArea);
	}

	@Override
	public void drawDomainMarkerDefault(Graphics2D g2, XYPlot plot, ValueAxis domainAxis, Marker marker,
			Rectangle2D dataArea) {
		super.drawDomainMarker(g2, plot, domainAxis, marker, dataArea);
	}

	@Override
	public void drawRangeMarker(Graphics2D g2, XYPlot plot, ValueAxis rangeAxis, Marker marker, Rectangle2D dataArea) {
		MarkerRenderHelper.drawRangeMarker(this, null, g2, plot, rangeAxis, marker, dataArea);
	}

	@Override
	public void drawRangeMarkerDefault(Graphics2D g2, XYPlot plot, ValueAxis rangeAxis, Marker marker,
			Rectangle2D dataArea) {
		super.drawRangeMarker(g2, plot, rangeAxis, marker, dataArea);
	}

	@Override
	public void drawIcon(Shape shape, Color color, Graphics2D g2) {
		g2.setPaint(color);
		g2.fill(shape);
	}

	/** Sets the series' colour as the paint of what is drawn next. */
	@Override
	public void drawSeriesStyle(Graphics2D g2, SeriesStyleHolder style) {
		g2.setPaint(style.getColorPalette().colorFor(style.getStyle().getColorKey()));
	}

	/** The plot draws the background; a line leaves it as it is. */
	@Override
	public void drawBackground(Graphics2D g2) {
	}

	/** Nothing is kept from one drawing to the next. */
	@Override
	public void reset() {
	}
}
