package com.ib.chart.charting.plot;

import com.ib.chart.gui.ChartPane;

/**
 * The panel that the plots of a chart are drawn on: its pane, and the hit areas of what is drawn
 * over the plots.
 */
public class PlotPanel {

	private final ChartPane m_pane;
	private final HitAreas m_hitAreas = new HitAreas();

	public PlotPanel(ChartPane pane) {
		m_pane = pane;
	}

	public ChartPane getChartPane() {
		return m_pane;
	}

	public HitAreas getHitAreas() {
		return m_hitAreas;
	}
}
