package com.ib.chart.charting;

/**
 * Holds the style of a chart series and the palette that its colour comes from.
 */
public interface SeriesStyleHolder {

	SeriesPalette getColorPalette();

	SeriesStyle getStyle();
}
