package com.ib.indicators;

import com.ib.support.indicator.IndicatorOutput;
import com.ib.support.indicator.IndicatorContext;
import com.ib.support.indicator.IndicatorPanel;
import com.ib.support.indicator.InputDescriptor;
import com.ib.support.indicator.ScaleMode;
import com.ib.support.indicator.view.ChartView;

/**
 * Describes an indicator to the chart: its outputs, inputs, calculator, settings and view, and
 * builds its label from the display name, a part made from the settings and the input name.
 */
public abstract class NameBuilder<T> {

	public abstract IndicatorOutput[] getOutputDescriptors();

	public abstract String getDisplayName();

	public abstract IndicatorPanel createSettingsPanel();

	public abstract ChartView getChartView();

	public abstract InputDescriptor[] getInputDescriptors();

	/** True when the indicator is drawn over the prices instead of in a pane of its own. */
	public abstract boolean isOverlayIndicator();

	/** Returns the name of the class that computes the indicator. */
	public abstract String getCalculatorClassName();

	public abstract T createSettings(IndicatorContext context);

	/** Appends the part of the label made from the settings of the instance. */
	protected abstract StringBuilder appendLabel(StringBuilder sb, IndicatorContext context);

	public String buildLabel(String inputName, IndicatorContext context) {
		return appendLabel(new StringBuilder(getDisplayName()), context).append(inputName).toString();
	}

	protected ChartView createChartView(ScaleMode scaleMode, double referenceValue) {
		return new ChartView(scaleMode, referenceValue, !isOverlayIndicator());
	}
}
