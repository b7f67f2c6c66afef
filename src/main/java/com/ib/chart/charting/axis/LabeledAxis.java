package com.ib.chart.charting.axis;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

import org.jfree.chart.axis.ValueTick;
import org.jfree.ui.RectangleEdge;

/**
 * An axis that draws labels of its own over its ticks.
 */
public interface LabeledAxis extends ChartAxis, ScaledAxis {

	void drawLabels(Graphics2D g2, double cursor, Rectangle2D plotArea, RectangleEdge edge);

	float[] calculateAnchorPoint(ValueTick tick, double cursor, Rectangle2D dataArea, RectangleEdge edge);

	double valueToJava2D(double value, Rectangle2D area, RectangleEdge edge);
}
