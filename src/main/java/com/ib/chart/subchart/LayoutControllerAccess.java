package com.ib.chart.subchart;

/**
 * Marks the constructors of the helpers of {@link LayoutController} that only the controller
 * calls; it is never instantiated.
 */
final class LayoutControllerAccess {
	private LayoutControllerAccess() {
	}
}
