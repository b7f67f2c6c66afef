package com.ib.nia.omed.view.volcurve;

import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import javax.swing.JComponent;
import javax.swing.JPanel;

import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.PlotRenderingInfo;
import org.jfree.chart.plot.PlotState;

import com.ib.chart.plot.scroll.AxisType;
import com.ib.chart.plot.scroll.ScrollableXYPlot;

/**
 * The plot of one or more curves, with the scroll bars of its axes and the corner between them;
 * it remembers where it was drawn across the panel.
 */
class CurvePlot extends ScrollableXYPlot {
	private static final long serialVersionUID = 1L;

	private final JComponent scrollCorner = new JPanel();
	private int left;
	private int right;

	CurvePlot(ValueAxis domainAxis, ValueAxis rangeAxis, CurveRenderer renderer, VolatilityCurvePanel panel) {
		super(null, domainAxis, rangeAxis, renderer);
		scrollCorner.setBackground(panel.getBackground());
	}

	JComponent getDomainScrollBar() {
		return getScrollSupport(AxisType.DOMAIN).getScrollBar();
	}

	JComponent getRangeScrollBar() {
		return getScrollSupport(AxisType.RANGE).getScrollBar();
	}

	JComponent getScrollCorner() {
		return scrollCorner;
	}

	/** The left and the right edge of the plot as last drawn, in x and y. */
	Point getHorizontalSpan() {
		return new Point(left, right);
	}

	@Override
	public void draw(Graphics2D g2, Rectangle2D area, Point2D anchor, PlotState parentState, PlotRenderingInfo info) {
		left = (int) area.getMinX();
		right = (int) area.getMaxX();
		super.draw(g2, area, anchor, parentState, info);
	}
}
