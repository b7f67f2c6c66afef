package com.ib.chart.charting.axis;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.text.NumberFormat;

import org.jfree.ui.RectangleEdge;

/**
 * Paints the current value of an axis as a label on the axis, at the value's position.
 */
public class AxisLabelRenderer {

	private final LabeledAxis m_axis;
	private final AxisLabelOptions m_options;

	public AxisLabelRenderer(LabeledAxis axis, AxisLabelOptions options) {
		m_axis = axis;
		m_options = options;
	}

	/** Paints the label; nothing while the axis has no current value or hides its labels. */
	public void drawLabels(Graphics2D g2, double cursor, Rectangle2D plotArea, RectangleEdge edge) {
		Double value = m_axis.getValueSource() != null ? m_axis.getValueSource().getValue() : null;
		if (value == null || value.isNaN() || value.isInfinite() || !m_axis.isTickLabelEnabled()) {
			return;
		}
		NumberFormat format = m_axis.getTickFormat();
		String text = format != null ? format.format(value) : String.valueOf(value);
		double position = m_axis.valueToJava2D(value, plotArea, edge);
		CrosshairLabelPainter.paintLabel(g2, m_axis.getTickFont(), text, position, cursor, edge, m_options);
	}
}
