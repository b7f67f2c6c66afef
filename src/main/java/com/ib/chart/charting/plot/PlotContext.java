package com.ib.chart.charting.plot;

import java.awt.geom.Rectangle2D;

import org.jfree.chart.plot.XYPlot;

/**
 * Converts between data values and screen positions within the data area of an XY plot, along its
 * domain and range axes.
 */
public class PlotContext {

	private final PlotPanel m_panel;
	private final Subchart m_subchart;

	/** A context of a plot drawn on no panel. */
	public PlotContext() {
		this(null, null);
	}

	public PlotContext(PlotPanel panel, Subchart subchart) {
		m_panel = panel;
		m_subchart = subchart;
	}

	/** The panel that the plot is drawn on, null when there is none. */
	public PlotPanel getPanel() {
		return m_panel;
	}

	/** Which plot of the panel this one is. */
	public Subchart getSubchart() {
		return m_subchart;
	}

	/** The screen x of a domain value. */
	public double toScreenX(double x, Rectangle2D dataArea, XYPlot plot) {
		return plot.getDomainAxis().valueToJava2D(x, dataArea, plot.getDomainAxisEdge());
	}

	/** The screen y of a range value. */
	public double toScreenY(double y, Rectangle2D dataArea, XYPlot plot) {
		return plot.getRangeAxis().valueToJava2D(y, dataArea, plot.getRangeAxisEdge());
	}

	/** The screen y of a price on the plot's range axis of the index. */
	public double priceToScreenY(double price, Rectangle2D dataArea, XYPlot plot, int axis) {
		return plot.getRangeAxis(axis).valueToJava2D(price, dataArea, plot.getRangeAxisEdge(axis));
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
