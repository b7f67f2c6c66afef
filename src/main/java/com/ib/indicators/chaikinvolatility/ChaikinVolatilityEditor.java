/*
 * A settings form for Chaikin volatility with two integer fields: smoothing period and previous
 * period. loadSettings copies the settings into the fields after the base class has loaded them.
 * applyToSettings parses each field back through parseValue. loadDefaults is loadSettings with no
 * indicator context.
 */
package com.ib.indicators.chaikinvolatility;

import com.ib.support.gui.BaseSettingsEditor;
import com.ib.support.gui.ValueField;
import com.ib.support.indicator.IndicatorContext;
import com.ib.support.indicator.LoadContext;

import java.util.concurrent.atomic.AtomicBoolean;

import ji18n.Language;

public class ChaikinVolatilityEditor extends BaseSettingsEditor<ChaikinVolatilitySettings> {
	private final ValueField<Integer> smoothingPeriodField = addIntegerField(Language.get("Smoothing_Period"));
	private final ValueField<Integer> previousPeriodField = addIntegerField(Language.get("Previous_Period"));

	@Override
	protected ChaikinVolatilitySettings createSettings() {
		return new ChaikinVolatilitySettings();
	}

	@Override
	public void loadDefaults(LoadContext context) {
		loadSettings(null, context);
	}

	@Override
	public void loadSettings(IndicatorContext context, LoadContext info) {	
		// The base load must run first so that getSettings holds the values copied into the fields
		// below.
		super.loadSettings(context, info);
		smoothingPeriodField.setValue(getSettings().getSmoothingPeriod());
		previousPeriodField.setValue(getSettings().getPreviousPeriod());
	}

	@Override
	public void applyToSettings(IndicatorContext context, boolean forDefaults, AtomicBoolean hasError) {	
		// Both fields receive the same hasError flag, so the caller checks one flag for the whole
		// form.
		getSettings().setSmoothingPeriod(parseValue(smoothingPeriodField.getValue(), forDefaults, getSettings().getSmoothingPeriod(), hasError));
		getSettings().setPreviousPeriod(parseValue(previousPeriodField.getValue(), forDefaults, getSettings().getPreviousPeriod(), hasError));
	}

}
