package com.ib.chart.subchart;

/**
 * Marks the constructors of the helpers of {@link TiledSubChartView} that only the controller
 * calls; it is never instantiated.
 */
final class LayoutControllerAccess {
	private LayoutControllerAccess() {
	}
}
