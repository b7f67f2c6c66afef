package com.ib.chart.charting.annotations;

import com.ib.chart.charting.ColorResolver;
import com.ib.chart.charting.plot.ChartPlot;

import cybezo.settings.ConstantChartColor;

import jutils.SymbolInfo;

/**
 * The label of a stock split: its ratio, with the split date.
 */
public class SplitAnnotation extends AdjustmentAnnotation {
	public SplitAnnotation(ChartPlot plot, double value, SymbolInfo symbol, boolean isDownward, ColorResolver style,
			LabelStateMemento state) {
		super(plot, DividendAnnotations.toRatioString(value), isDownward, style, ConstantChartColor.orange, state);
		initTooltip(DividendAnnotations.getStockSplitLabel(), symbol, DividendAnnotations.getSplitDateLabel());
	}
}
