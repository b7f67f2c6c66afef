package com.ib.chart.charting.annotations;

import com.ib.chart.charting.ColorResolver;
import com.ib.chart.charting.plot.ChartPlot;

import cybezo.settings.ConstantChartColor;

import jutils.SymbolInfo;

/**
 * The label of a spin-off: the value of the shares spun off, with the spin-off date.
 */
public class SpinOffAnnotation extends AdjustmentAnnotation {
	public SpinOffAnnotation(ChartPlot plot, double value, SymbolInfo symbol, boolean isDownward, ColorResolver style,
			LabelStateMemento state) {
		super(plot, DividendAnnotations.getShortNumberFormat().format(value), isDownward, style, ConstantChartColor.orange, state);
		initTooltip(DividendAnnotations.getSpinOffLabel(), symbol, DividendAnnotations.getSpinOffDateLabel());
	}
}
