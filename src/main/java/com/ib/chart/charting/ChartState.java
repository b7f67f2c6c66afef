package com.ib.chart.charting;

/**
 * What the period popup of a chart offers: whether the chart's bar size can change, whether it has
 * extra options, and whether its bars are drawn as candles.
 */
public final class ChartState {
	private final BarSettings barSettings;
	private final boolean extraOptions;
	private final boolean candleChart;

	public ChartState(BarSettings barSettings, boolean extraOptions, boolean candleChart) {
		this.barSettings = barSettings;
		this.extraOptions = extraOptions;
		this.candleChart = candleChart;
	}

	public BarSettings getBarSettings() {
		return barSettings;
	}

	public boolean hasExtraOptions() {
		return extraOptions;
	}

	public boolean isCandleChart() {
		return candleChart;
	}
}
