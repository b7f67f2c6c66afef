package com.ib.indicators.chande;

import com.ib.indicators.ParameterSettings;
import com.ib.support.indicator.IndicatorContext;
import com.ib.support.indicator.IndicatorParameters;
import com.ib.support.indicator.SeriesCrossDetector;

/**
 * Settings of the Chande Kroll stop: P, the period of the range and of the ATR; X, the ATR
 * multiplier; Q, the period over which the first stops are taken.
 */
public class ChandeKrollStopSettings implements ParameterSettings {
	public static final String ATR_PERIOD_KEY = "atrPeriod";
	public static final String MULTIPLIER_KEY = "multiplier";
	public static final String STOP_PERIOD_KEY = "stopPeriod";
	public static final int DEFAULT_ATR_PERIOD = 10;
	public static final int DEFAULT_MULTIPLIER = 1;
	public static final int DEFAULT_STOP_PERIOD = 9;

	private int atrPeriod = DEFAULT_ATR_PERIOD;
	private int multiplier = DEFAULT_MULTIPLIER;
	private int stopPeriod = DEFAULT_STOP_PERIOD;

	public ChandeKrollStopSettings() {
		this(null);
	}

	public ChandeKrollStopSettings(IndicatorContext context) {
		load(context == null ? null : context.getParameters());
	}

	public int getAtrPeriod() { return atrPeriod; }

	public int getMultiplier() { return multiplier; }

	public int getStopPeriod() { return stopPeriod; }

	public void setAtrPeriod(int atrPeriod) { this.atrPeriod = atrPeriod; }

	public void setMultiplier(int multiplier) { this.multiplier = multiplier; }

	public void setStopPeriod(int stopPeriod) { this.stopPeriod = stopPeriod; }

	@Override public void load(IndicatorParameters values) {
		atrPeriod = SeriesCrossDetector.readInt(values, ATR_PERIOD_KEY, DEFAULT_ATR_PERIOD);
		multiplier = SeriesCrossDetector.readInt(values, MULTIPLIER_KEY, DEFAULT_MULTIPLIER);
		stopPeriod = SeriesCrossDetector.readInt(values, STOP_PERIOD_KEY, DEFAULT_STOP_PERIOD);
	}

	@Override public void store(IndicatorParameters values) {
		values.putInt(ATR_PERIOD_KEY, atrPeriod);
		values.putInt(MULTIPLIER_KEY, multiplier);
		values.putInt(STOP_PERIOD_KEY, stopPeriod);
	}
}
