package com.ib.chart.charting;

import cybezo.settings.ChartWindowConfig;

import solleza.settings.TimePeriodSetting;

/**
 * What a chart shows: its time period and bar size, and the configuration of its window.
 */
public interface ChartModel {
	ChartWindowConfig getWindowConfig();

	/** Whether the chart can show bars of the setting over its period. */
	boolean isSupported(TimePeriodSetting setting);

	void setTimePeriodSetting(TimePeriodSetting setting);
}
