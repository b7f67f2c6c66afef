package com.ib.chart.charting.gui.timeperiod;

import com.ib.chart.charting.ChartModel;

import java.util.ArrayList;
import java.util.List;

import solleza.settings.TimePeriod;
import solleza.settings.TimePeriodData;
import solleza.settings.TimePeriodSetting;
import solleza.settings.TimePeriodStyle;

/**
 * The time period section of the period popup: an entry for each time period that the chart can
 * show, the periods that the user entered, all the data, and More, where a period of one's own is
 * entered.
 */
final class TimePeriodSection extends PeriodEntryContext {

	TimePeriodSection(BarSizePopup popup) {
		super(popup);
		ChartModel model = getChartModel();
		TimePeriod current = model.getTimePeriodSetting().getPeriod();
		List<TimePeriod> periods = new ArrayList<TimePeriod>();
		for (TimePeriodData data : TimePeriodData.ALL) {
			TimePeriod period = data.getTimePeriod();
			if (!periods.contains(period) && !model.getSettings(period).isEmpty()) {
				periods.add(period);
				addEntry(PeriodPanel.TimePeriodEntryType.Regular, defaultOf(model, data), false, period.equals(current));
			}
		}
		for (TimePeriodData data : periodSettings) {
			if (model.isSupported(data.getSetting())) {
				addEntry(PeriodPanel.TimePeriodEntryType.Regular, data, true, false);
			}
		}
		List<TimePeriodSetting> all = model.getSettings(TimePeriod.MAX);
		if (!all.isEmpty()) {
			TimePeriodData max = new TimePeriodData(all.get(all.size() - 1), TimePeriodStyle.DEFAULT, false);
			addEntry(PeriodPanel.TimePeriodEntryType.Max, max, false, current.equals(TimePeriod.MAX));
		}
		addEntry(PeriodPanel.TimePeriodEntryType.More, null, false, false);
		PeriodUtils.registerPanel(this);
	}

	/** The offered period of the time period when the chart supports it, else its shortest bars. */
	private static TimePeriodData defaultOf(ChartModel model, TimePeriodData data) {
		if (model.isSupported(data.getSetting())) {
			return data;
		}
		return new TimePeriodData(model.getSettings(data.getTimePeriod()).get(0), TimePeriodStyle.DEFAULT, false);
	}

	private void addEntry(PeriodPanel.TimePeriodEntryType type, TimePeriodData data, boolean fixed, boolean current) {
		addEntry(new PeriodEntryPanel(this, new PeriodEntryModel(type, data, fixed, current)));
	}

	void releaseTimePeriods() {
		for (PeriodEntryPanel entry : getEntries()) {
			entry.release();
		}
	}
}
