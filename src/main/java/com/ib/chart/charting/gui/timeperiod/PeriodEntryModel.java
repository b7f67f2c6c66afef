package com.ib.chart.charting.gui.timeperiod;

import java.util.List;

import solleza.settings.TimePeriodData;
import solleza.settings.TimePeriodSetting;

import trader.common.tag.TimeTagLabels;

/**
 * An entry of the time period section. A click on it shows its period; hovered, it lists the bar
 * sizes of the period, or for More the fields of a period of one's own. A fixed entry is a period
 * that the user entered: it has no list, and it can be deleted.
 */
final class PeriodEntryModel implements FavoriteEntry {
	final PeriodPanel.TimePeriodEntryType entryType;
	/** The period that a click shows; null for More. */
	final TimePeriodData periodData;
	private final boolean fixed;
	private final boolean current;
	private List<TimePeriodSetting> periods;

	PeriodEntryModel(PeriodPanel.TimePeriodEntryType entryType, TimePeriodData periodData, boolean fixed, boolean current) {
		this.entryType = entryType;
		this.periodData = periodData;
		this.fixed = fixed;
		this.current = current;
	}

	boolean isFixed() {
		return fixed;
	}

	/** The settings that the entry's list offers; null when it has none. */
	void setPeriods(List<TimePeriodSetting> periods) {
		this.periods = periods;
	}

	/** The period, as "1y"; a fixed entry adds its bar size. */
	String getDisplayText() {
		if (entryType == PeriodPanel.TimePeriodEntryType.More) {
			return TimeTagLabels.MORE_LABEL.text();
		}
		return fixed ? PeriodUtils.getText(periodData) : periodData.getTimePeriod().toString();
	}

	/** Whether a hover opens a list: the More entry's, or the bar sizes of the period. */
	boolean isLinkEnabled() {
		return entryType == PeriodPanel.TimePeriodEntryType.More || periods != null && !periods.isEmpty();
	}

	@Override
	public boolean isDeletable() {
		return fixed;
	}

	@Override
	public boolean isSelectable() {
		return true;
	}

	@Override
	public boolean isLinkClickable() {
		return true;
	}

	/** The entry of the period that the chart shows. */
	@Override
	public boolean isDefaultEntry() {
		return current;
	}

	@Override
	public boolean isBlank() {
		return false;
	}
}
