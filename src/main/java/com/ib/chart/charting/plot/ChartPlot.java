package com.ib.chart.charting.plot;

import com.ib.chart.charting.HmdsChartMgr;

import org.jfree.chart.plot.XYPlot;

/**
 * A plot of a chart panel: it knows the chart it belongs to, and the time at which the labels that
 * are added to it now stand (the time of the bar whose adjustments are being marked).
 */
public abstract class ChartPlot extends XYPlot {
	private static final long serialVersionUID = 1L;

	private transient HmdsChartMgr chart;
	private double annotationTime = Double.NaN;

	/** The chart that the plot belongs to, or null before it was added to one. */
	public HmdsChartMgr getChart() {
		return chart;
	}

	public void setChart(HmdsChartMgr chart) {
		this.chart = chart;
	}

	/** The time, in milliseconds, that labels added now stand at; NaN when none was set. */
	public double getAnnotationTime() {
		return annotationTime;
	}

	public void setAnnotationTime(double time) {
		annotationTime = time;
	}
}
