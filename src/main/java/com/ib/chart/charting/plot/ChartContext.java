package com.ib.chart.charting.plot;

import com.ib.chart.charting.ChartSettings;

import java.awt.geom.Rectangle2D;

import jclient.MarketDataContract;

import org.jfree.chart.plot.XYPlot;

/**
 * How a chart maps times and prices to screen positions in its plots, and the settings that it is
 * drawn with.
 */
public interface ChartContext {
	/** The screen x of the time, in milliseconds. */
	double timeToX(long time, Rectangle2D dataArea, XYPlot plot);

	/** The screen y of a price of the contract, on the axis that shows the contract. */
	double priceToY(double price, Rectangle2D dataArea, XYPlot plot, MarketDataContract contract);

	ChartSettings getChartSettings();
}
