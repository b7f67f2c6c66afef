package com.ib.chart.charting.axis;

import jclient.MarketDataContract;

import cybezo.settings.ChartColorMgr;

/**
 * Which markers a chart axis shows for a contract, and the colours it draws them in.
 */
public abstract class MarkerSettings {

	public abstract MarketDataContract getContract();

	public abstract boolean isEnabled(MarkerType type);

	/** The colours of the chart, or null when there are none. */
	public abstract ChartColorMgr getColorMgr();
}
