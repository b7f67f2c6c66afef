package com.ib.chart.charting.gui.timeperiod;

/**
 * A row of the list of all periods: a click shows the chart in its period and keeps the period
 * with the saved ones; it is never deleted.
 */
final class PrimaryEntryItem implements FavoriteEntry {
	final PeriodData value;

	PrimaryEntryItem(PeriodData value) {
		this.value = value;
	}

	String getLabel() {
		return PeriodUtils.getText(value.periodData);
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

	/** The row of the period that the chart shows is drawn highlighted while no row is hovered. */
	@Override
	public boolean isDefaultEntry() {
		return value.getSpec().isCurrent();
	}

	@Override
	public boolean isBlank() {
		return false;
	}
}
