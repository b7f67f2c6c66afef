package com.ib.chart.charting.gui.timeperiod;

/**
 * Runs when the entry's click timer expires: the entry is no longer shown selected.
 */
final class ClickTimerTask implements Runnable {
	private final PeriodEntryBase entry;

	ClickTimerTask(PeriodEntryBase entry) {
		this.entry = entry;
	}

	@Override
	public void run() {
		entry.clearSelection();
	}
}
