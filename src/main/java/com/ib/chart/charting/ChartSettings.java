package com.ib.chart.charting;

import cybezo.data.series.ChartSeries;
import cybezo.settings.ChartColorMgr;
import cybezo.settings.ShowTradesAsShapes;

/**
 * The settings that the renderers and annotations of one chart draw with: its colors and how
 * trades are marked.
 */
public class ChartSettings {
	private final ChartColorMgr colorMgr;
	private final ShowTradesAsShapes showTradesAsShapes;

	public ChartSettings(ChartColorMgr colorMgr, ShowTradesAsShapes showTradesAsShapes) {
		this.colorMgr = colorMgr;
		this.showTradesAsShapes = showTradesAsShapes;
	}

	public ChartColorMgr getColorMgr() {
		return colorMgr;
	}

	/** The same as getColorMgr. */
	public ChartColorMgr getChartColorMgr() {
		return getColorMgr();
	}

	public ShowTradesAsShapes getShowTradesAsShapes() {
		return showTradesAsShapes;
	}

	/** The style that the series is drawn in on this chart. */
	public SeriesStyle getStyle(ChartSeries series) {
		return series.getStyle();
	}
}
