package com.ib.chart.charting.gui.timeperiod;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/**
 * Passes a left click on the entry's label link to the entry.
 */
final class LabelClickListener extends MouseAdapter {
	private final PeriodEntryBase entry;

	LabelClickListener(PeriodEntryBase entry) {
		this.entry = entry;
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		if (SwingUtilities.isLeftMouseButton(e)) {
			entry.onTextLinkClicked();
		}
	}
}
