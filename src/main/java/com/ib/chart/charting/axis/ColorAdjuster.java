package com.ib.chart.charting.axis;

import java.awt.Color;

import cybezo.settings.ChartDisplayColor;

/**
 * Turns a chart colour into the colour that a marker is painted in on screen.
 */
public class ColorAdjuster {

	public static final ColorAdjuster SCREEN = new ColorAdjuster();

	public Color adjust(ChartDisplayColor color) {
		return color.getScreenColor();
	}
}
