package com.ib.chart.charting;

/**
 * How a chart series is drawn; its colour is named by a key of the chart's palette.
 */
public class SeriesStyle {

	private final Object m_colorKey;

	public SeriesStyle(Object colorKey) {
		m_colorKey = colorKey;
	}

	public Object getColorKey() {
		return m_colorKey;
	}
}
