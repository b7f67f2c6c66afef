package com.ib.chart.charting.annotations;

import com.ib.chart.charting.ColorResolver;
import com.ib.chart.charting.plot.ChartPlot;

import cybezo.settings.ConstantChartColor;

import feature.mt.shared.history.Adjustment;

import jutils.SymbolInfo;

/**
 * The label of a cash dividend: its amount; the tooltip tells the symbol, the amount, whether it
 * is a special payment and the ex-dividend date.
 */
public class CashDividendAnnotation extends AdjustmentAnnotation {
	public CashDividendAnnotation(ChartPlot plot, double value, String instrument, String name, SymbolInfo symbol,
			boolean isDownward, ColorResolver style, Adjustment.DividendPaymentType paymentType,
			Adjustment.DividendDistributionType distributionType, LabelStateMemento state) {
		super(plot, DividendAnnotations.getShortNumberFormat().format(value), isDownward, style, ConstantChartColor.blue, state);
		StringBuilder sb = new StringBuilder("<b>").append(DividendAnnotations.getCashDividendLabel()).append("</b> ")
				.append(symbol).append(": ").append(DividendAnnotations.getNumberFormat().format(value));
		if (instrument != null) {
			sb.append(' ').append(instrument);
		}
		if (name != null && !name.isEmpty()) {
			sb.append(" (").append(name).append(')');
		}
		if (paymentType == Adjustment.DividendPaymentType.SPECIAL) {
			sb.append(", ").append(paymentType.name().toLowerCase());
		}
		if (distributionType == Adjustment.DividendDistributionType.STOCK) {
			sb.append(", ").append(distributionType.name().toLowerCase());
		}
		initTooltip(sb.append(dateLine(DividendAnnotations.getExDividendLabel())).toString());
	}
}
