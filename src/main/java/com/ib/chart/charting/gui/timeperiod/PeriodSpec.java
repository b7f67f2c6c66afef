package com.ib.chart.charting.gui.timeperiod;

/**
 * How a period of the list stands to the chart: whether the chart shows it now.
 */
final class PeriodSpec {
	private final boolean current;

	PeriodSpec(boolean current) {
		this.current = current;
	}

	boolean isCurrent() {
		return current;
	}
}
