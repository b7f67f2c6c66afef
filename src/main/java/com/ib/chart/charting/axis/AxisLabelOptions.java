package com.ib.chart.charting.axis;

import java.awt.Color;

/**
 * How the value label of an axis is painted: its background and text colours.
 */
public class AxisLabelOptions {

	private final Color m_background;
	private final Color m_foreground;

	public AxisLabelOptions(Color background, Color foreground) {
		m_background = background;
		m_foreground = foreground;
	}

	public Color getBackground() {
		return m_background;
	}

	public Color getForeground() {
		return m_foreground;
	}
}
