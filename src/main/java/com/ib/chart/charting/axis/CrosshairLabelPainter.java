package com.ib.chart.charting.axis;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

import org.jfree.chart.axis.ValueAxis;
import org.jfree.ui.RectangleEdge;

/**
 * Paints a value label on an axis: a box with the text, next to the axis line at the value's
 * position, such as the label of the crosshair value.
 */
public final class CrosshairLabelPainter {

	private static final int PADDING = 2;

	private CrosshairLabelPainter() {
	}

	/** Paints the label of the value on the axis, in the style's colours. */
	public static void drawLabel(ValueAxis axis, Graphics2D g2, double cursor, Rectangle2D plotArea, Rectangle2D dataArea,
			RectangleEdge edge, double value, String label, AxisLabelOptions style) {
		double position = axis.valueToJava2D(value, dataArea, edge);
		paintLabel(g2, axis.getTickLabelFont(), label, position, cursor, edge, style);
	}

	/** Paints the text in a box at the position along the axis, on the side of the edge. */
	static void paintLabel(Graphics2D g2, Font font, String text, double position, double cursor, RectangleEdge edge,
			AxisLabelOptions style) {
		g2.setFont(font);
		FontMetrics metrics = g2.getFontMetrics();
		int width = metrics.stringWidth(text) + 2 * PADDING;
		int height = metrics.getHeight();
		double x;
		double y;
		if (RectangleEdge.isLeftOrRight(edge)) {
			x = edge == RectangleEdge.LEFT ? cursor - width : cursor;
			y = position - height / 2.0;
		} else {
			x = position - width / 2.0;
			y = edge == RectangleEdge.TOP ? cursor - height : cursor;
		}
		if (style != null && style.getBackground() != null) {
			g2.setPaint(style.getBackground());
			g2.fill(new Rectangle2D.Double(x, y, width, height));
		}
		g2.setPaint(style != null && style.getForeground() != null ? style.getForeground() : Color.BLACK);
		g2.drawString(text, (float) (x + PADDING), (float) (y + metrics.getAscent()));
	}
}
