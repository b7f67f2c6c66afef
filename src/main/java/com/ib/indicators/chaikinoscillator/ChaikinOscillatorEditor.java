package com.ib.indicators.chaikinoscillator;

import com.ib.support.gui.BaseSettingsEditor;
import com.ib.support.gui.ValueField;
import com.ib.support.indicator.IndicatorContext;
import com.ib.support.indicator.LoadContext;

import java.util.concurrent.atomic.AtomicBoolean;

import ji18n.Language;

public class ChaikinOscillatorEditor extends BaseSettingsEditor<ChaikinOscillatorSettings> {
	private final ValueField<Integer> slowPeriodField = addIntegerField(Language.get("Slow_Period"));
	private final ValueField<Integer> fastPeriodField = addIntegerField(Language.get("Fast_Period"));

	@Override
	protected ChaikinOscillatorSettings createSettings() {
		return new ChaikinOscillatorSettings();
	}

	@Override
	public void loadDefaults(LoadContext context) {
		loadSettings(null, context);
	}

	@Override
	public void loadSettings(IndicatorContext context, LoadContext info) {
		super.loadSettings(context, info);
		slowPeriodField.setValue(getSettings().getSlowPeriod());
		fastPeriodField.setValue(getSettings().getFastPeriod());
	}

	@Override
	public void applyToSettings(IndicatorContext context, boolean forDefaults, AtomicBoolean hasError) {
		getSettings().setSlowPeriod(parseValue(slowPeriodField.getValue(), forDefaults, getSettings().getSlowPeriod(), hasError));
		getSettings().setFastPeriod(parseValue(fastPeriodField.getValue(), forDefaults, getSettings().getFastPeriod(), hasError));
	}
}
