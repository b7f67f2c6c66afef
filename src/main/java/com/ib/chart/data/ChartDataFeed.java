package com.ib.chart.data;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import cybezo.data.LiquidHours;
import cybezo.data.TradingHours;

import belvalio.chart.TwsChartSettings;

import solleza.EventSink;

/**
 * The bars of a chart as they come from the server, with the length of a bar; a feed of ticks has
 * none. The sessions of the bars follow the liquid hours of the contract once they are known.
 */
public class ChartDataFeed {
	private final long timeFrame;
	private final AtomicBoolean needsUpdate = new AtomicBoolean();
	private final LiquidHours liquidHours = new LiquidHours();
	private final List<Runnable> updateListeners = new CopyOnWriteArrayList<Runnable>();
	private volatile TradingHours sessions;
	private final TwsChartSettings settings;

	/**
	 * @param timeFrame the length of a bar in seconds; 0 for ticks
	 */
	public ChartDataFeed(long timeFrame) {
		this(null, timeFrame);
	}

	/**
	 * @param settings  the settings of the chart whose bars these are
	 * @param timeFrame the length of a bar in seconds; 0 for ticks
	 */
	protected ChartDataFeed(TwsChartSettings settings, long timeFrame) {
		this.settings = settings;
		this.timeFrame = timeFrame;
	}

	/** The settings of the chart, or null for a feed made without them. */
	public TwsChartSettings getSettings() {
		return settings;
	}

	/**
	 * Whether the bars follow the market after they were loaded; the feed keeps them as loaded, so
	 * there is nothing to switch.
	 */
	public void setLiveUpdates(boolean liveUpdates) {
	}

	public boolean hasTimeFrame() {
		return timeFrame > 0;
	}

	/** The length of a bar, in seconds. */
	public long getTimeFrame() {
		return timeFrame;
	}

	/**
	 * Reads the liquid hours from the contract's trading hours; the sink is told that they came or
	 * are missing, and the update listeners are told once the sessions follow them.
	 */
	public void loadLiquidHours(String tradingHours, EventSink eventSink) {
		needsUpdate.set(true);
		liquidHours.load(tradingHours, new LiquidHoursListener(this, eventSink));
	}

	/** Told each time the sessions of the bars changed. */
	public void addUpdateListener(Runnable listener) {
		updateListeners.add(listener);
	}

	void notifyUpdated() {
		for (Runnable listener : updateListeners) {
			listener.run();
		}
	}

	/** Whether an update is pending until the liquid hours come. */
	static AtomicBoolean needsUpdate(ChartDataFeed feed) {
		return feed.needsUpdate;
	}

	/** Makes the sessions of the bars follow the liquid hours. */
	static void update(ChartDataFeed feed) {
		feed.sessions = feed.liquidHours.getTradingHours();
	}
}
