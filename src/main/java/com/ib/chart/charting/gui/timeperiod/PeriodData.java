package com.ib.chart.charting.gui.timeperiod;

import solleza.settings.TimePeriodData;

/**
 * A period of the popup list: it is clicked to show it, never deleted.
 */
final class PeriodData implements FavoriteEntry {
	final TimePeriodData periodData;

	PeriodData(TimePeriodData periodData) {
		this.periodData = periodData;
	}

	String getLabel() {
		return PeriodUtils.getText(periodData);
	}

	@Override
	public boolean isDeletable() {
		return false;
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
		return false;
	}

	@Override
	public boolean isBlank() {
		return false;
	}
}
