package com.ib.chart.charting.rendering;

import org.jfree.data.xy.AbstractXYDataset;

import cybezo.data.series.ChartSeriesDataset;
import cybezo.data.series.SeriesPoint;
import cybezo.data.series.TimeSeries;

/**
 * Shows the chart series of a dataset as plain x/y series: the x of an item is its time and the y
 * its first value.
 */
class ChartSeriesAdapter extends AbstractXYDataset {
	private static final long serialVersionUID = 1L;

	private transient ChartSeriesDataset dataset;

	void setDataset(ChartSeriesDataset dataset) {
		this.dataset = dataset;
	}

	@Override
	public int getSeriesCount() {
		return dataset == null ? 0 : dataset.getSeriesCount();
	}

	@Override
	public Comparable getSeriesKey(int series) {
		return dataset.getSeriesKey(series);
	}

	@Override
	public int getItemCount(int series) {
		return dataset.getChartSeries(series).getTimeSeries().size();
	}

	@Override
	public Number getX(int series, int item) {
		SeriesPoint point = pointAt(series, item);
		return point == null ? null : Long.valueOf(point.getTime());
	}

	@Override
	public Number getY(int series, int item) {
		SeriesPoint point = pointAt(series, item);
		return point == null || point.getValues().length == 0 ? null : Double.valueOf(point.getValues()[0]);
	}

	private SeriesPoint pointAt(int series, int item) {
		TimeSeries timeSeries = dataset.getChartSeries(series).getTimeSeries();
		return timeSeries.getPoint(item);
	}
}
