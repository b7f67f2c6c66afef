package com.ib.chart.charting.gui.timeperiod;

import javax.swing.JComponent;

/**
 * The content of an attached popup: a panel of entries, one of which it is attached beside.
 */
interface EntryContent {
	/** The entry that the popup lines up with. */
	JComponent getAnchorEntry();

	/** Removes the highlight from the entries. */
	void clearHighlight();
}
