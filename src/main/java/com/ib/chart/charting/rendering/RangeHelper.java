package com.ib.chart.charting.rendering;

import java.awt.geom.Rectangle2D;

import org.jfree.chart.axis.ValueAxis;
import org.jfree.data.xy.XYDataset;
import org.jfree.ui.RectangleEdge;

import cybezo.data.series.TimeSeries;

/**
 * Finds where an item of a series lies on the screen, and whether it lies within the domain axis'
 * range.
 */
class RangeHelper {
	private RectangleEdge domainEdge;
	private RectangleEdge rangeEdge;
	private ValueAxis domainAxis;
	private ValueAxis rangeAxis;
	private Rectangle2D dataArea;
	private double java2DX;
	private boolean inRange;

	void setDomainEdge(RectangleEdge edge) {
		domainEdge = edge;
	}

	void setRangeEdge(RectangleEdge edge) {
		rangeEdge = edge;
	}

	void setDomainAxis(ValueAxis axis) {
		domainAxis = axis;
	}

	void setRangeAxis(ValueAxis axis) {
		rangeAxis = axis;
	}

	void setDataArea(Rectangle2D area) {
		dataArea = area;
	}

	/**
	 * Locates the item: at its x in the dataset, or at the time that keys it when the dataset
	 * does not hold it. An item past the end of the time series is out of range.
	 */
	void locate(XYDataset dataset, int series, int item, long key, TimeSeries timeSeries) {
		double x = item < dataset.getItemCount(series) ? dataset.getXValue(series, item) : key;
		java2DX = domainAxis.valueToJava2D(x, dataArea, domainEdge);
		inRange = item < timeSeries.size() && domainAxis.getRange().contains(x);
	}

	double getJava2DX() {
		return java2DX;
	}

	boolean isInRange() {
		return inRange;
	}
}
