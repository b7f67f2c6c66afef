package com.ib.chart.charting.axis;

import java.awt.Color;
import java.util.List;

import jclient.MarketDataContract;

import cybezo.settings.ChartColorMgr;

/**
 * A source of several markers for one axis, such as the value of each data series at the
 * cursor, drawn at a common y value.
 */
public abstract class MarkerSeries {

	/** The markers to show now. */
	public abstract List<Marker> getMarkers();

	/** The y value at which the markers are drawn. */
	public abstract double getYValue();

	/** The colours of the chart, or null when the series has none. */
	public abstract ChartColorMgr getColorMgr();

	/** The contract whose values the markers show. */
	public abstract MarketDataContract getContract();

	public abstract boolean showsMarker(MarkerType type);

	public abstract Color getMarkerColor(MarkerType type);
}
