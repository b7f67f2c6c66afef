package com.ib.chart.charting.annotations;

import com.ib.chart.charting.ColorResolver;
import com.ib.chart.charting.plot.ChartPlot;

import cybezo.settings.ConstantChartColor;

import jutils.SymbolInfo;

/**
 * The label of a stock split: its ratio, with the split date.
 */
public class SplitAnnotation extends BuildFlags2 {
	private final String tooltip;

	public SplitAnnotation(ChartPlot plot, double value, SymbolInfo symbol, boolean isDownward, ColorResolver style,
			LabelStateMemento state) {
		super(plot, DividendAnnotations.toRatioString(value), isDownward, style, ConstantChartColor.orange, state);
		tooltip = "<b>" + DividendAnnotations.getStockSplitLabel() + "</b> " + symbol + ": " + DividendAnnotations.toRatioString(value) + dateLine(DividendAnnotations.getSplitDateLabel());
		initTooltip();
	}

	@Override
	public String getTooltipHtml() {
		return tooltip;
	}
}
