package com.ib.chart.charting;

import java.awt.Paint;

/**
 * How a chart series is drawn; its colour is named by a key of the chart's palette, and the paint
 * is that colour as the chart resolved it.
 */
public class SeriesStyle {

	private final Object m_colorKey;
	private final Paint m_paint;

	public SeriesStyle(Object colorKey, Paint paint) {
		m_colorKey = colorKey;
		m_paint = paint;
	}

	public Object getColorKey() {
		return m_colorKey;
	}

	public Paint getPaint() {
		return m_paint;
	}
}
