/*
 * Declares the Chande Kroll stop indicator with two line outputs, a localized display name, its
 * editor, a single contract input and the calculator named by class. The label lists the ATR
 * period, multiplier and stop period, read from settings built from the context.
 * isOverlayIndicator returns false.
 */
package com.ib.indicators.chande;

import com.ib.indicators.NameBuilder;
import com.ib.support.indicator.IndicatorOutput;
import com.ib.support.indicator.IndicatorContext;
import com.ib.support.indicator.IndicatorPanel;
import com.ib.support.indicator.InputDescriptor;
import com.ib.support.indicator.OutputDef;
import com.ib.support.indicator.OutputDescriptor;
import com.ib.support.indicator.ScaleMode;
import com.ib.support.indicator.view.ChartView;

import cybezo.settings.ConstantChartColor;

import ji18n.Language;

public class ChandeKrollStopIndicator extends NameBuilder<ChandeKrollStopSettings> {
	private static final String indicatorId = "Chande_Kroll_Stop";
	
	@Override
	public IndicatorOutput[] getOutputDescriptors() {
		// Stop long is drawn in blue with index 1, and stop short in orange with index 2; both use
		// recommended coloring.
		return new IndicatorOutput[] {
			new IndicatorOutput(new OutputDef("Stop long", "StopLong"))
				.withIndex(1)
				.withOutputType(OutputDescriptor.OutputType.LINE)
				.withColoringType(OutputDescriptor.ColoringType.RECOMMENDED)
				.withColor(ConstantChartColor.blue),
			new IndicatorOutput(new OutputDef("Stop short", "StopShort"))
				.withIndex(2)
				.withOutputType(OutputDescriptor.OutputType.LINE)
				.withColoringType(OutputDescriptor.ColoringType.RECOMMENDED)
				.withColor(ConstantChartColor.orange)
		};
	}	

	@Override
	public String getDisplayName() {
		return Language.get(indicatorId);
	}

	@Override
	public IndicatorPanel createSettingsPanel() {
		return new ChandeKrollStopEditor();
	}

	@Override
	public ChartView getChartView() {
		return createChartView(ScaleMode.DEFAULT, Double.MAX_VALUE);
	}
	
	@Override
	public InputDescriptor[] getInputDescriptors() {
		// The contract is the only input.
		return new InputDescriptor[] { InputDescriptor.CONTRACT };
	}

	@Override
	public boolean isOverlayIndicator() {
		return false;
	}

	@Override
	public String getCalculatorClassName() {
		return ChandeKrollStopCalculator.class.getName();
	}

	@Override
	public ChandeKrollStopSettings createSettings(IndicatorContext context) {
		return new ChandeKrollStopSettings(context);
	}

	@Override
	protected StringBuilder appendLabel(StringBuilder sb, IndicatorContext context) {
		// Settings are rebuilt from the context for each label: 10, 2 and 9 append " (10, 2, 9) "
		// with a leading and trailing space.
		ChandeKrollStopSettings settings = new ChandeKrollStopSettings(context); 
		return sb.append(" (")
			.append(settings.getAtrPeriod()).append(", ")
			.append(settings.getMultiplier()).append(", ")
			.append(settings.getStopPeriod()).append(") ");
	}
}
