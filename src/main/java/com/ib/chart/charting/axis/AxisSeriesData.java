package com.ib.chart.charting.axis;

import com.ib.chart.charting.SeriesPalette;
import com.ib.chart.charting.SeriesStyle;
import com.ib.chart.charting.SeriesStyleHolder;

import jclient.MarketDataContract;

import cybezo.data.series.SeriesConfig;

import belvalio.chart.TwsGraphSettings;

/**
 * The data of one series of a chart that is shown on an axis of its own: which series it is, its
 * contract, style and settings. The axis is made by the subclass on first use. It holds the style
 * of its series for the axis.
 */
public abstract class AxisSeriesData implements SeriesStyleHolder {

	private final boolean m_quote;
	private final int m_index;
	private final MarketDataContract m_contract;
	private final SeriesStyleHolder m_styleHolder;
	private final SeriesConfig m_settings;
	private final TwsGraphSettings m_graphSettings;
	private ChartAxis m_axis;

	protected AxisSeriesData(boolean quote, int index, MarketDataContract contract, SeriesStyleHolder styleHolder, SeriesConfig settings,
			TwsGraphSettings graphSettings) {
		m_quote = quote;
		m_index = index;
		m_contract = contract;
		m_styleHolder = styleHolder;
		m_settings = settings;
		m_graphSettings = graphSettings;
	}

	/** Makes the axis that shows the series. */
	protected abstract ChartAxis createAxis();

	/** The axis of the series, made on first use. */
	public synchronized ChartAxis getAxis() {
		if (m_axis == null) {
			m_axis = createAxis();
		}
		return m_axis;
	}

	/** Whether the series shows the quotes of the contract (rather than an indicator). */
	public boolean isQuote() {
		return m_quote;
	}

	public int getIndex() {
		return m_index;
	}

	public MarketDataContract getContract() {
		return m_contract;
	}

	public SeriesStyleHolder getStyleHolder() {
		return m_styleHolder;
	}

	public SeriesConfig getSettings() {
		return m_settings;
	}

	public TwsGraphSettings getGraphSettings() {
		return m_graphSettings;
	}

	@Override
	public SeriesPalette getColorPalette() {
		return m_styleHolder.getColorPalette();
	}

	@Override
	public SeriesStyle getStyle() {
		return m_styleHolder.getStyle();
	}
}
