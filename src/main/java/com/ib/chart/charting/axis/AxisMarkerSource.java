package com.ib.chart.charting.axis;

import java.awt.Color;

import jclient.MarketDataContract;

import cybezo.settings.ChartColorMgr;

/**
 * A source of one marker for a chart axis: whether each kind of marker shows, the value it stands
 * at and its colour.
 */
public abstract class AxisMarkerSource {

	public abstract MarketDataContract getContract();

	public abstract boolean isMarkerVisible(MarkerType type);

	public abstract double getMarkerValue();

	public abstract Color getMarkerColor(MarkerType type);

	public abstract ChartColorMgr getColorMgr();

	/** Turns the chart's colours into the colours painted on screen. */
	protected ColorAdjuster getColorAdjuster() {
		return ColorAdjuster.SCREEN;
	}
}
