package com.ib.chart.charting.gui.timeperiod;

import solleza.settings.TimePeriodData;
import solleza.settings.TimePeriodSetting;

/**
 * A period of the list of all periods, with whether the chart shows it.
 */
final class PeriodData {
	final TimePeriodData periodData;
	private final PeriodSpec spec;

	PeriodData(TimePeriodData periodData, TimePeriodSetting chartSetting) {
		this.periodData = periodData;
		this.spec = new PeriodSpec(periodData.getSetting().equals(chartSetting));
	}

	PeriodSpec getSpec() {
		return spec;
	}
}
