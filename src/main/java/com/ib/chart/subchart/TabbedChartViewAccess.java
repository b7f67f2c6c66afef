package com.ib.chart.subchart;

/**
 * Marks the constructors of the helpers of {@link TabbedChartView} that only the view calls; it is
 * never instantiated.
 */
final class TabbedChartViewAccess {
	private TabbedChartViewAccess() {
	}
}
