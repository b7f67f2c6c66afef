package com.ib.chart.charting;

import java.awt.Color;

import cybezo.settings.ChartDisplayColor;

/**
 * How a chart is drawn: on the screen, with each setting's screen color, or for printing, with its
 * print color.
 */
public class ChartStyle implements ColorResolver {
	private final boolean m_print;

	public ChartStyle(boolean print) {
		m_print = print;
	}

	/** The color to draw for the setting; null for no setting. */
	@Override
	public Color resolve(ChartDisplayColor color) {
		if (color == null) {
			return null;
		}
		return m_print ? color.getPrintColor() : color.getScreenColor();
	}
}
