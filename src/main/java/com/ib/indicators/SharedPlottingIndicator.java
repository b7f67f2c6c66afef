package com.ib.indicators;

import com.ib.support.indicator.IndicatorOutput;
import com.ib.support.indicator.IndicatorPanel;
import com.ib.support.indicator.IndicatorSettings;
import com.ib.support.indicator.InputDescriptor;
import com.ib.support.indicator.ViewTypes;
import com.ib.support.indicator.view.ViewDescriptor;

/**
 * Describes an indicator whose outputs can share one axis with the indicators it is built on.
 */
public abstract class SharedPlottingIndicator<T> {

	public abstract IndicatorOutput[] outputs();

	public abstract String getName();

	public abstract InputDescriptor[] getInputDescriptors();

	/** Returns the name of the class that computes the indicator. */
	public abstract String getCalculatorClass();

	public abstract IndicatorPanel createPanel();

	/** Returns the title of the instance with the value shown. */
	public abstract String getTitle(String val, IndicatorSettings settings);

	public abstract ViewDescriptor getViewDescriptor();

	public abstract T createSettings(IndicatorSettings input);

	/** True when the outputs are drawn on the axis of the indicators the indicator is built on. */
	public boolean usesSharedAxis() {
		return false;
	}

	/** Returns the label of the indicator, its name unless a subclass says otherwise. */
	public String getLabel() {
		return getName();
	}

	/** Builds the title of the bar; no title context is known here. */
	protected String composeTitle(int barNum, String val, IndicatorSettings settings) {
		return buildTitle(barNum, val, settings, null);
	}

	protected String buildTitle(int barNum, String val, IndicatorSettings settings, IndicatorContext context) {
		return getLabel() + " " + val;
	}

	protected ViewDescriptor createViewDescriptor(ViewTypes type, double referenceValue) {
		return new ViewDescriptor(type, referenceValue, true);
	}
}
