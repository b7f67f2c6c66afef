package com.ib.chart.charting.plot;

import java.awt.geom.Rectangle2D;

import org.jfree.chart.plot.XYPlot;

/**
 * Converts between data values and screen positions within the data area of an XY plot, along its
 * domain and range axes.
 */
public class PlotContext {

	/** The screen x of a domain value. */
	public double toScreenX(double x, Rectangle2D dataArea, XYPlot plot) {
		return plot.getDomainAxis().valueToJava2D(x, dataArea, plot.getDomainAxisEdge());
	}

	/** The screen y of a range value. */
	public double toScreenY(double y, Rectangle2D dataArea, XYPlot plot) {
		return plot.getRangeAxis().valueToJava2D(y, dataArea, plot.getRangeAxisEdge());
	}

	/** The domain value at a screen x. */
	public double toAbsoluteX(double screenX, Rectangle2D dataArea, XYPlot plot) {
		return plot.getDomainAxis().java2DToValue(screenX, dataArea, plot.getDomainAxisEdge());
	}

	/** The range value at a screen y. */
	public double toAbsoluteY(double screenY, Rectangle2D dataArea, XYPlot plot) {
		return plot.getRangeAxis().java2DToValue(screenY, dataArea, plot.getRangeAxisEdge());
	}
}
