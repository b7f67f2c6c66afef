package com.ib.chart.charting.annotations;

import com.ib.chart.charting.ColorResolver;
import com.ib.chart.charting.plot.ChartPlot;

import cybezo.settings.ConstantChartColor;

import jutils.SymbolInfo;

/**
 * The label of a rights offer: the ratio of rights to held shares, with the offer date.
 */
public class RightsOfferAnnotation extends AdjustmentAnnotation {
	public RightsOfferAnnotation(ChartPlot plot, double value, SymbolInfo symbol, boolean isDownward, ColorResolver style,
			LabelStateMemento state) {
		super(plot, DividendAnnotations.toRatioString(value), isDownward, style, ConstantChartColor.orange, state);
		initTooltip(DividendAnnotations.getRightsOfferLabel(), symbol, DividendAnnotations.getRightsOfferDateLabel());
	}
}
