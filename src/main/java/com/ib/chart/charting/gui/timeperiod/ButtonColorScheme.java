/*
 * Fixed colours for period buttons: the base is the shared time-period theme colour, with its own
 * shadow and highlight and a white background, each held in a static field.
 */
package com.ib.chart.charting.gui.timeperiod;

import java.awt.Color;

final class ButtonColorScheme extends PeriodColorSource {
	
	private static final Color shadowColor     = new Color(130, 112, 107);
	private static final Color baseColor       = ThemeConstants.TIME_PERIOD_COLOR;
	private static final Color highlightColor  = new Color(191, 164, 157);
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
