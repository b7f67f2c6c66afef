package com.ib.indicators.constructed;

import com.ib.indicators.LabelBuilder;
import com.ib.support.indicator.IndicatorOutput;
import com.ib.support.indicator.IndicatorController;
import com.ib.support.indicator.IndicatorParameters;
import com.ib.support.indicator.InputDescriptor;
import com.ib.support.indicator.ViewMode;
import com.ib.support.indicator.view.ViewDescriptor;

/**
 * Describes an indicator drawn over the prices of its chart.
 */
public abstract class OverlayConstructedIndicator<T> {

	public abstract IndicatorOutput[] getOutputDescriptors();

	public abstract String getLocalizedName();

	public abstract InputDescriptor[] getInputDescriptors();

	public abstract ViewDescriptor getViewDescriptor();

	public abstract T buildSettings(IndicatorParameters values);

	/** Returns the name of the class that computes the indicator. */
	public abstract String getAlgorithmClassName();

	public abstract IndicatorController createController();

	/** Returns the name of the instance with its settings and the name of its input stack. */
	public abstract String getFullName(String stackName, IndicatorParameters values);

	public boolean isSeparatePane() {
		return false;
	}

	public String getTitle() {
		return getLocalizedName();
	}

	/** Returns the label of the output. */
	public String getOutputLabel(int outputIdx, String stackName, IndicatorParameters values) {
		return getOutputLabel(outputIdx, stackName, values, new LabelBuilder());
	}

	protected String getOutputLabel(int outputIdx, String stackName, IndicatorParameters values, LabelBuilder labelBuilder) {
		return getFullName(stackName, values) + labelBuilder.getOutputName(outputIdx, this);
	}

	protected ViewDescriptor createViewDescriptor(ViewMode mode, double referenceValue) {
		return new ViewDescriptor(mode, referenceValue, isSeparatePane());
	}
}
