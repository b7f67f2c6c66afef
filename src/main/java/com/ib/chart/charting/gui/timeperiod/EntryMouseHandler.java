package com.ib.chart.charting.gui.timeperiod;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Hovers the entry while the mouse is over any of its parts.
 */
final class EntryMouseHandler extends MouseAdapter {
	private final PeriodEntryBase entry;

	EntryMouseHandler(PeriodEntryBase entry) {
		this.entry = entry;
	}

	@Override
	public void mouseEntered(MouseEvent e) {
		entry.updateState(true);
	}

	@Override
	public void mouseExited(MouseEvent e) {
		entry.updateState(false);
	}
}
