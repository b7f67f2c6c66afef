package com.ib.chart.charting.plot;

import com.ib.chart.charting.SeriesStyleHolder;

import cybezo.data.series.ChartSeriesDataset;

import org.jfree.data.xy.XYDataset;

/**
 * A plot of a chart that is drawn in the colour of the series it shows.
 */
public class PlotColorSource extends ChartPlot {
	private static final long serialVersionUID = 1L;

	private final transient SeriesStyleHolder m_styleHolder;

	public PlotColorSource(SeriesStyleHolder styleHolder) {
		m_styleHolder = styleHolder;
	}

	/** The style and palette of the series that the plot shows. */
	public SeriesStyleHolder getStyleHolder() {
		return m_styleHolder;
	}

	/** The first dataset of the plot when it holds chart series, else null. */
	@Override
	public ChartSeriesDataset getDataset() {
		XYDataset dataset = super.getDataset();
		return dataset instanceof ChartSeriesDataset ? (ChartSeriesDataset) dataset : null;
	}
}
