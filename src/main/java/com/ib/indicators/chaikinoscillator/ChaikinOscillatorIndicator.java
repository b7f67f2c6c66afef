/*
 * Describes the Chaikin oscillator to the indicator framework. It supplies a localized display
 * name, an editor panel, the calculator named by class, and a separate chart pane. Labels show the
 * slow and fast periods, read from settings built from the context.
 */
package com.ib.indicators.chaikinoscillator;

import com.ib.indicators.IndicatorInfo;
import com.ib.indicators.basic.SimpleSeparateIndicator;
import com.ib.support.indicator.IndicatorContext;
import com.ib.support.indicator.IndicatorPanel;
import com.ib.support.indicator.ScaleMode;
import com.ib.support.indicator.view.ChartView;

import ji18n.Language;

public class ChaikinOscillatorIndicator extends SimpleSeparateIndicator<ChaikinOscillatorSettings> {
	private static final String indicatorId = "Chaikin_Oscillator"; 

	@Override
	public String getDisplayName() {
		return Language.get(indicatorId);
	}

	@Override
	public IndicatorPanel createSettingsPanel() {
		return new ChaikinOscillatorEditor();
	}

	@Override
	public String getCalculatorClassName() {
		// The calculator is referenced by its class name string, so renaming the class keeps this
		// value in step.
		return ChaikinOscillatorCalculator.class.getName();
	}

	@Override
	public ChartView getChartView() {
		return createSeparateChartView(ScaleMode.DEFAULT, Double.MAX_VALUE, true);
	}

	@Override
	public boolean isSeparatePane() {
		return true;
	}

	@Override
	public ChaikinOscillatorSettings createSettings(IndicatorContext context) {
		return new ChaikinOscillatorSettings(context);
	}
	
	@Override
	public String buildLabel(String inputName, IndicatorContext context) {		
		ChaikinOscillatorSettings settings = new ChaikinOscillatorSettings(context);
		String fastMa = "" + settings.getFastPeriod();
		String slowMa = "" + settings.getSlowPeriod();
		// The slow period comes first in the label even though the fast period is read first: slow
		// 10 and fast 3 give "<short name>(10, 3) <input>".
		return getShortName() + "(" + slowMa + ", " + fastMa + ") " + inputName;
	}
	
	@Override
	protected String getLabel(int index, String inputName, IndicatorContext context, IndicatorInfo info) {
		// index and info are ignored, so every output gets the same label.
		return buildLabel(inputName, context);
	}

}
