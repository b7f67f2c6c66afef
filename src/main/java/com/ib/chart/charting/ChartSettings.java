package com.ib.chart.charting;

import cybezo.data.series.ChartSeries;
import cybezo.settings.ChartColorMgr;
import cybezo.settings.ShowTradesAsShapes;

import belvalio.chart.TwsChartSettings;

/**
 * The settings that the renderers and annotations of one chart draw with: its colors and how
 * trades are marked, besides the settings that every chart has.
 */
public class ChartSettings extends TwsChartSettings {
	private final ChartColorMgr colorMgr;
	private ShowTradesAsShapes showTradesAsShapes;

	public ChartSettings(ChartColorMgr colorMgr, ShowTradesAsShapes showTradesAsShapes) {
		super(null);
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

	/** The colors that the chart's plots are painted in: the same as getColorMgr. */
	public ChartColorMgr plotStyle() {
		return getColorMgr();
	}

	public ShowTradesAsShapes getShowTradesAsShapes() {
		return showTradesAsShapes;
	}

	/** Marks the trades as shapes (arrows) when true, else as dashes, from the next drawing on. */
	public void setOption(boolean shapes) {
		showTradesAsShapes = shapes ? ShowTradesAsShapes.ARROWS : ShowTradesAsShapes.DASHES;
	}

	/** The style that the series is drawn in on this chart. */
	public SeriesStyle getStyle(ChartSeries series) {
		return series.getStyle();
	}
}
