package com.ib.chart.data;

/**
 * The bars of a chart as they come from the server, with the length of a bar; a feed of ticks has
 * none.
 */
public class ChartDataFeed {
	private final long timeFrame;

	/**
	 * @param timeFrame the length of a bar in seconds; 0 for ticks
	 */
	public ChartDataFeed(long timeFrame) {
		this.timeFrame = timeFrame;
	}

	public boolean hasTimeFrame() {
		return timeFrame > 0;
	}

	/** The length of a bar, in seconds. */
	public long getTimeFrame() {
		return timeFrame;
	}
}
