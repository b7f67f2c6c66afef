package com.ib.chart.charting.gui.timeperiod;

/**
 * A section or list of the period popup that can be the active one; only one is at a time.
 */
interface PopupPanel {
	/** Called when another panel becomes the active one. */
	void deactivate();
}
