package com.ib.chart.charting;

/**
 * The bar size settings of a chart; locked when the chart can show its period in no other bar
 * size.
 */
public final class BarSettings {
	private final boolean locked;

	public BarSettings(boolean locked) {
		this.locked = locked;
	}

	public boolean isLocked() {
		return locked;
	}
}
