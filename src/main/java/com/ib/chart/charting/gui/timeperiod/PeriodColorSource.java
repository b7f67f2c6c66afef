package com.ib.chart.charting.gui.timeperiod;

import java.awt.Color;

/**
 * The colors of a period list, with the background of the list itself.
 */
abstract class PeriodColorSource extends ColorScheme {
	abstract Color getBackgroundColor();
}
