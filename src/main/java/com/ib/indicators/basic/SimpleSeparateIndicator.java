package com.ib.indicators.basic;

import com.ib.indicators.IndicatorInfo;
import com.ib.indicators.NameBuilder;
import com.ib.support.indicator.IndicatorOutput;
import com.ib.support.indicator.IndicatorContext;
import com.ib.support.indicator.InputDescriptor;
import com.ib.support.indicator.ScaleMode;
import com.ib.support.indicator.view.ChartView;

/**
 * An indicator with one line output over the chart's contract, drawn in a pane of its own.
 */
public abstract class SimpleSeparateIndicator<T> extends NameBuilder<T> {

	@Override public IndicatorOutput[] getOutputDescriptors() {
		return new IndicatorOutput[] { new IndicatorOutput(getDisplayName()) };
	}

	@Override public InputDescriptor[] getInputDescriptors() {
		return new InputDescriptor[] { InputDescriptor.CONTRACT };
	}

	@Override public boolean isOverlayIndicator() {
		return false;
	}

	/** True when the indicator gets a pane of its own. */
	public boolean isSeparatePane() {
		return !isOverlayIndicator();
	}

	/** Returns the short name used in labels. */
	public String getShortName() {
		return getDisplayName();
	}

	@Override protected StringBuilder appendLabel(StringBuilder sb, IndicatorContext context) {
		return sb.append(' ');
	}

	/** Returns the labels of the outputs. */
	public String[] getLabels(String inputName, IndicatorContext context, IndicatorInfo info) {
		IndicatorOutput[] outputs = getOutputDescriptors();
		String[] labels = new String[outputs.length];
		for (int i = 0; i < outputs.length; i++)
			labels[i] = getLabel(i, inputName, context, info);
		return labels;
	}

	protected String getLabel(int index, String inputName, IndicatorContext context, IndicatorInfo info) {
		return buildLabel(inputName, context);
	}

	protected ChartView createSeparateChartView(ScaleMode scaleMode, double referenceValue, boolean separatePane) {
		return new ChartView(scaleMode, referenceValue, separatePane);
	}
}
