package com.ib.chart.charting.tooltip;

import belvalio.chart.TwsGraphSettings;

import cybezo.data.series.SeriesValues;

import jmarketrules.PriceRule;

/**
 * Writes a value of a chart series as its tooltip shows it.
 */
public interface TooltipValueFormatter {
	/**
	 * @param graphSettings the graph that the series belongs to
	 * @param seriesValues  all values of the series, first one first
	 * @param value         the value under the mouse
	 * @param priceRule     the price rule of the graph's contract, or null
	 */
	String formatTooltipValue(TwsGraphSettings graphSettings, SeriesValues seriesValues, double value, PriceRule priceRule);
}
