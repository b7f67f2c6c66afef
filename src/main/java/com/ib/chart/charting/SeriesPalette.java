package com.ib.chart.charting;

import java.awt.Color;

/**
 * The colours of a chart's series, by colour key.
 */
public interface SeriesPalette {

	Color colorFor(Object colorKey);
}
