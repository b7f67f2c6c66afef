package com.ib.chart.charting.gui.timeperiod;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes a press of the entry's delete button to the entry.
 */
final class DeleteButtonListener implements ActionListener {
	private final PeriodEntryBase entry;

	DeleteButtonListener(PeriodEntryBase entry) {
		this.entry = entry;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		entry.onDeleteEntryClicked();
	}
}
