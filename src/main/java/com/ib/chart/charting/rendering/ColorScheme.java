package com.ib.chart.charting.rendering;

import java.awt.Color;

/**
 * The colors of a chart's bars: the fill of rising, falling and unchanged bars, and their borders;
 * a bar without a border color has none of its own.
 */
public final class ColorScheme {
	private final Color upColor;
	private final Color downColor;
	private final Color neutralColor;
	private Color upBorderColor;
	private Color downBorderColor;
	private Color neutralBorderColor;

	public ColorScheme(Color upColor, Color downColor, Color neutralColor, Color upBorderColor, Color downBorderColor,
			Color neutralBorderColor) {
		this.upColor = upColor;
		this.downColor = downColor;
		this.neutralColor = neutralColor;
		this.upBorderColor = upBorderColor;
		this.downBorderColor = downBorderColor;
		this.neutralBorderColor = neutralBorderColor;
	}

	public void setUpBorderColor(Color color) {
		upBorderColor = color;
	}

	public void setDownBorderColor(Color color) {
		downBorderColor = color;
	}

	public void setNeutralBorderColor(Color color) {
		neutralBorderColor = color;
	}

	/** The fill of a bar that closes above, below or at its open. */
	Color getFill(double open, double close) {
		return close > open ? upColor : close < open ? downColor : neutralColor;
	}

	/** The border of a bar that closes above, below or at its open; null for none. */
	Color getBorder(double open, double close) {
		return close > open ? upBorderColor : close < open ? downBorderColor : neutralBorderColor;
	}
}
