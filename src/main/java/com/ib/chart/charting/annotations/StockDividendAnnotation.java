package com.ib.chart.charting.annotations;

import com.ib.chart.charting.ColorResolver;
import com.ib.chart.charting.plot.ChartPlot;

import cybezo.settings.ConstantChartColor;

import jutils.SymbolInfo;

/**
 * The label of a stock dividend: the ratio of new shares to held ones, with the ex-dividend date.
 */
public class StockDividendAnnotation extends AdjustmentAnnotation {
	public StockDividendAnnotation(ChartPlot plot, double value, SymbolInfo symbol, boolean isDownward, ColorResolver style,
			LabelStateMemento state) {
		super(plot, DividendAnnotations.toRatioString(value), isDownward, style, ConstantChartColor.blue, state);
		initTooltip(DividendAnnotations.getStockDividendLabel(), symbol, DividendAnnotations.getExDividendLabel());
	}
}
