package com.ib.chart.charting;

import solleza.settings.BarSize;
import solleza.settings.PriceSource;

import cybezo.data.TradingHours;

import belvalio.chart.ChartSpec;

/**
 * The renderer of one chart as its features see it: what it draws, with which bar size and price
 * source, in which trading session, and whether it is active.
 */
public interface Renderer {
	ChartSpec getSpec();

	BarSize getBarSize();

	PriceSource getPriceSource();

	Session getSession();

	boolean isActive();

	/** The trading session that the chart shows. */
	interface Session {
		TradingHours getTradingHours();
	}
}
