package com.ib.chart.charting;

/**
 * What a chart shows besides its series, as the user set it.
 */
public class DisplaySettings {
	private volatile boolean futureRolloverShown;

	/** Whether the rollovers of a continuous future are marked on the chart. */
	public boolean isFutureRolloverShown() {
		return futureRolloverShown;
	}

	public void setFutureRolloverShown(boolean shown) {
		futureRolloverShown = shown;
	}
}
