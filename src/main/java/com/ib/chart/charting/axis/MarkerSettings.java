package com.ib.chart.charting.axis;

import jclient.Contract2;

import cybezo.settings.ChartColorMgr;

/**
 * Which markers a chart axis shows for a contract, and the colours it draws them in.
 */
public abstract class MarkerSettings {

	public abstract Contract2 getContract();

	public abstract boolean isEnabled(MarkerType type);

	/** The colours of the chart, or null when there are none. */
	public abstract ChartColorMgr getColorMgr();
}
