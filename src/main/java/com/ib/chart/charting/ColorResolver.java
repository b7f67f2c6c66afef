package com.ib.chart.charting;

import java.awt.Color;

import cybezo.settings.ChartDisplayColor;

/**
 * Turns a chart color setting into the color that is drawn.
 */
public interface ColorResolver {
	Color resolve(ChartDisplayColor color);
}
