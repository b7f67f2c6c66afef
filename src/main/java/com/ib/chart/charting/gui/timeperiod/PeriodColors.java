package com.ib.chart.charting.gui.timeperiod;

import java.awt.Color;

/**
 * The colors of the period lists: the bar size section's color, a lighter highlight and a white
 * list background.
 */
final class PeriodColors extends PeriodColorSource {
	private static final Color shadowColor = new Color(80, 97, 112);
	private static final Color baseColor = ThemeConstants.BAR_SIZE_COLOR;
	private static final Color highlightColor = new Color(157, 176, 191);
	private static final Color backgroundColor = Color.WHITE;

	@Override
	Color getBaseColor() {
		return baseColor;
	}

	@Override
	Color getHighlightColor() {
		return highlightColor;
	}

	@Override
	Color getShadowColor() {
		return shadowColor;
	}

	@Override
	Color getBackgroundColor() {
		return backgroundColor;
	}
}
