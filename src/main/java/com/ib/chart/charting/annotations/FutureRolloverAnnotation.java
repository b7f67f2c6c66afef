package com.ib.chart.charting.annotations;

import com.ib.chart.charting.ColorResolver;
import com.ib.chart.charting.plot.ChartPlot;

import cybezo.settings.ConstantChartColor;

import jutils.SymbolInfo;

/**
 * The label of the rollover of a continuous future to its next contract: the price gap of the roll, with its date.
 */
public class FutureRolloverAnnotation extends AdjustmentAnnotation {
	public FutureRolloverAnnotation(ChartPlot plot, double value, SymbolInfo symbol, boolean isDownward, ColorResolver style,
			LabelStateMemento state) {
		super(plot, DividendAnnotations.getShortNumberFormat().format(value), isDownward, style, ConstantChartColor.NEUTRAL, state);
		initTooltip("Rollover", symbol, "Rollover date");
	}
}
