package com.ib.chart.charting.rendering;

import com.ib.chart.charting.ChartSettings;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Rectangle2D;

import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.CrosshairState;
import org.jfree.chart.plot.PlotRenderingInfo;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.AbstractXYItemRenderer;
import org.jfree.chart.renderer.xy.XYItemRendererState;
import org.jfree.data.xy.XYDataset;

import cybezo.data.series.ChartSeries;
import cybezo.data.series.ChartSeriesDataset;

/**
 * A renderer that draws the items of a chart's series: each item is drawn with the chart series it
 * belongs to, in the given number of passes. Items of a dataset that holds no chart series are not
 * drawn.
 */
public abstract class AbstractChartSeriesRenderer extends AbstractXYItemRenderer {
	private static final long serialVersionUID = 1L;

	private final int passCount;
	protected final transient ChartContext context;
	protected final transient ChartSettings settings;

	protected AbstractChartSeriesRenderer(int passCount, ChartContext context, ChartSettings settings) {
		this.passCount = passCount;
		this.context = context;
		this.settings = settings;
	}

	@Override
	public int getPassCount() {
		return passCount;
	}

	@Override
	public void drawItem(Graphics2D g2, XYItemRendererState state, Rectangle2D dataArea, PlotRenderingInfo info,
			XYPlot plot, ValueAxis domainAxis, ValueAxis rangeAxis, XYDataset dataset, int series, int item,
			CrosshairState crosshairState, int pass) {
		if (!(dataset instanceof ChartSeriesDataset)) {
			return;
		}
		ChartSeries chartSeries = ((ChartSeriesDataset) dataset).getChartSeries(series);
		if (chartSeries != null) {
			drawItem(g2, state, dataArea, info, plot, domainAxis, rangeAxis, dataset, series, item, crosshairState,
					pass, chartSeries);
		}
	}

	protected abstract void drawItem(Graphics2D g2, XYItemRendererState state, Rectangle2D dataArea,
			PlotRenderingInfo info, XYPlot plot, ValueAxis domainAxis, ValueAxis rangeAxis, XYDataset dataset,
			int series, int item, CrosshairState crosshairState, int pass, ChartSeries chartSeries);

	/** The times that the chart leaves out: those that its filter does not show. */
	protected TimeFilter getTimeFilter() {
		return time -> !context.getFilter().test(time);
	}

	/** Outlines the shape in the colour, with the graphics' stroke. */
	protected void drawOutline(Shape shape, Color color, Graphics2D g2) {
		g2.setPaint(color);
		g2.draw(shape);
	}
}
