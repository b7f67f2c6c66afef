package com.ib.chart.charting;

import java.awt.Font;

import cybezo.settings.ChartColorMgr;

/**
 * Something drawn over a chart that the user may select with the mouse and drag: its parts are
 * drawn in its font and colours, the selected part marked.
 */
public interface ChartOverlay {

	boolean isMovable();

	boolean isSelectable();

	Font getFont();

	ChartColorMgr getColorMgr();

	/** Turns the colours of the chart into the colours drawn. */
	ChartStyle getPricer();

	/** The selected part of the overlay, null when there is none. */
	Object getSelected();
}
