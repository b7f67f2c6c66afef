package com.ib.chart.charting.gui.timeperiod;

import solleza.settings.TimePeriodData;

import trader.common.tag.TimeTagLabels;

/**
 * A row of the saved periods: a saved period, which can be deleted, or without a period the row
 * that opens the list of all periods.
 */
final class PeriodSelectorData implements FavoriteEntry {
	final TimePeriodData periodData;
	private final boolean defaultEntry;
	private final String label;

	/**
	 * @param label the row's text; null for the period's own text, or the "more" text of the row
	 *        without a period
	 */
	PeriodSelectorData(TimePeriodData periodData, boolean defaultEntry, String label) {
		this.periodData = periodData;
		this.defaultEntry = defaultEntry;
		this.label = label;
	}

	String getLabel() {
		if (label != null) {
			return label;
		}
		return periodData != null ? PeriodUtils.getText(periodData) : TimeTagLabels.MORE_LABEL.text();
	}

	@Override
	public boolean isDeletable() {
		return periodData != null;
	}

	@Override
	public boolean isSelectable() {
		return true;
	}

	@Override
	public boolean isLinkClickable() {
		return true;
	}

	@Override
	public boolean isDefaultEntry() {
		return defaultEntry;
	}

	@Override
	public boolean isBlank() {
		return false;
	}
}
