package com.ib.indicators.chaikinoscillator;

import com.ib.indicators.ParameterSettings;
import com.ib.support.indicator.IndicatorContext;
import com.ib.support.indicator.IndicatorParameters;
import com.ib.support.indicator.SeriesCrossDetector;

/**
 * The periods of the slow and the fast average of the Chaikin oscillator.
 */
public class ChaikinOscillatorSettings implements ParameterSettings {
	public static final String SLOW_PERIOD_KEY = "slowPeriod";
	public static final String FAST_PERIOD_KEY = "fastPeriod";
	public static final int DEFAULT_SLOW_PERIOD = 10;
	public static final int DEFAULT_FAST_PERIOD = 3;

	private int slowPeriod = DEFAULT_SLOW_PERIOD;
	private int fastPeriod = DEFAULT_FAST_PERIOD;

	public ChaikinOscillatorSettings() {
		this(null);
	}

	public ChaikinOscillatorSettings(IndicatorContext context) {
		load(context == null ? null : context.getParameters());
	}

	public int getSlowPeriod() { return slowPeriod; }

	public int getFastPeriod() { return fastPeriod; }

	public void setSlowPeriod(int slowPeriod) { this.slowPeriod = slowPeriod; }

	public void setFastPeriod(int fastPeriod) { this.fastPeriod = fastPeriod; }

	@Override public void load(IndicatorParameters values) {
		slowPeriod = SeriesCrossDetector.readInt(values, SLOW_PERIOD_KEY, DEFAULT_SLOW_PERIOD);
		fastPeriod = SeriesCrossDetector.readInt(values, FAST_PERIOD_KEY, DEFAULT_FAST_PERIOD);
	}

	@Override public void store(IndicatorParameters values) {
		values.putInt(SLOW_PERIOD_KEY, slowPeriod);
		values.putInt(FAST_PERIOD_KEY, fastPeriod);
	}
}
