package com.ib.chart.charting.gui.timeperiod;

import java.awt.Color;

/**
 * The colors of a list of entries: the background of an entry, its highlighted background, and
 * the shadow of the section borders.
 */
abstract class ColorScheme {
	abstract Color getBaseColor();

	abstract Color getHighlightColor();

	abstract Color getShadowColor();
}
