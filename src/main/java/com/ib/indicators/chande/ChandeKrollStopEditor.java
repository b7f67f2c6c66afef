/*
 * A settings form for the Chande Kroll stop with three integer fields labeled P, X and Q, holding
 * the ATR period, multiplier and stop period. Loading copies the settings into the fields after
 * the base load. Applying parses each field back with parseValue, using one shared hasError flag.
 */
package com.ib.indicators.chande;

import com.ib.support.gui.BaseSettingsEditor;
import com.ib.support.gui.ValueField;
import com.ib.support.indicator.IndicatorContext;
import com.ib.support.indicator.LoadContext;

import java.util.concurrent.atomic.AtomicBoolean;

public class ChandeKrollStopEditor extends BaseSettingsEditor<ChandeKrollStopSettings> {
	private final ValueField<Integer> atrPeriodField         = addIntegerField("P");
	private final ValueField<Integer> multiplierField        = addIntegerField("X");
	private final ValueField<Integer> stopPeriodField        = addIntegerField("Q");

	@Override
	protected ChandeKrollStopSettings createSettings() {
		return new ChandeKrollStopSettings();
	}

	@Override
	public void loadDefaults(LoadContext info) {
		loadSettings(null, info);
		// Unlike loadSettings, loading defaults also disables the control supplied by the
		// LoadContext.
		info.getControl().setEnabled(false);
	}

	@Override
	public void loadSettings(IndicatorContext context, LoadContext info) {	
		super.loadSettings(context, info);
		atrPeriodField.setValue(getSettings().getAtrPeriod());
		multiplierField.setValue(getSettings().getMultiplier());
		stopPeriodField.setValue(getSettings().getStopPeriod());
	}

	@Override
	public void applyToSettings(IndicatorContext context, boolean forDefaults, AtomicBoolean hasError) {	
		// Each call passes the setting's current value and the same hasError flag to parseValue,
		// in the order ATR period, multiplier, stop period.
		getSettings().setAtrPeriod(parseValue(atrPeriodField.getValue(), forDefaults, getSettings().getAtrPeriod(), hasError));
		getSettings().setMultiplier(parseValue(multiplierField.getValue(), forDefaults, getSettings().getMultiplier(), hasError));
		getSettings().setStopPeriod(parseValue(stopPeriodField.getValue(), forDefaults, getSettings().getStopPeriod(), hasError));
	}

}
