package com.ib.chart.charting;

import java.util.List;

import cybezo.settings.ChartWindowConfig;

import solleza.settings.TimePeriod;
import solleza.settings.TimePeriodSetting;

/**
 * What a chart shows: its time period and bar size, and the configuration of its window.
 */
public interface ChartModel {
	ChartWindowConfig getWindowConfig();

	/** Whether the chart can show bars of the setting over its period. */
	boolean isSupported(TimePeriodSetting setting);

	void setTimePeriodSetting(TimePeriodSetting setting);

	/** The period and bar size that the chart shows. */
	TimePeriodSetting getTimePeriodSetting();

	/** The settings that the chart can show the period in, shortest bars first. */
	List<TimePeriodSetting> getSettings(TimePeriod period);
}
