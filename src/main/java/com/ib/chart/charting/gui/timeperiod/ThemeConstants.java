package com.ib.chart.charting.gui.timeperiod;

import com.ib.chart.charting.ChartPanel;

import java.awt.Color;

/**
 * The colors of the bar size and time period popup: the top border of each of its sections, and
 * the border of its rows.
 */
final class ThemeConstants {
	static final Color BAR_SIZE_COLOR = new Color(107, 130, 150);
	static final Color TIME_PERIOD_COLOR = new Color(160, 137, 131);
	static final Color EXTRA_COLOR = new Color(120, 140, 110);
	static final Color BORDER_COLOR = new Color(128, 128, 128);

	private ThemeConstants() {
	}

	/** Whether the chart draws its bars as candles; its bar size is then called a candle size. */
	static boolean isCandleChart(ChartPanel chartPanel) {
		return chartPanel.getChartState().isCandleChart();
	}
}
