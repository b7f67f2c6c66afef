package com.ib.indicators.chaikinvolatility;

import com.ib.indicators.ParameterSettings;
import com.ib.support.indicator.IndicatorContext;
import com.ib.support.indicator.IndicatorParameters;
import com.ib.support.indicator.SeriesCrossDetector;

/**
 * The smoothing period of the average range and how many averages back the change is measured.
 */
public class ChaikinVolatilitySettings implements ParameterSettings {
	public static final String SMOOTHING_PERIOD_KEY = "smoothingPeriod";
	public static final String PREVIOUS_PERIOD_KEY = "previousPeriod";
	public static final int DEFAULT_SMOOTHING_PERIOD = 10;
	public static final int DEFAULT_PREVIOUS_PERIOD = 10;

	private int smoothingPeriod = DEFAULT_SMOOTHING_PERIOD;
	private int previousPeriod = DEFAULT_PREVIOUS_PERIOD;

	public ChaikinVolatilitySettings() {
		this(null);
	}

	public ChaikinVolatilitySettings(IndicatorContext context) {
		load(context == null ? null : context.getParameters());
	}

	public int getSmoothingPeriod() { return smoothingPeriod; }

	public int getPreviousPeriod() { return previousPeriod; }

	public void setSmoothingPeriod(int smoothingPeriod) { this.smoothingPeriod = smoothingPeriod; }

	public void setPreviousPeriod(int previousPeriod) { this.previousPeriod = previousPeriod; }

	@Override public void load(IndicatorParameters values) {
		smoothingPeriod = SeriesCrossDetector.readInt(values, SMOOTHING_PERIOD_KEY, DEFAULT_SMOOTHING_PERIOD);
		previousPeriod = SeriesCrossDetector.readInt(values, PREVIOUS_PERIOD_KEY, DEFAULT_PREVIOUS_PERIOD);
	}

	@Override public void store(IndicatorParameters values) {
		values.putInt(SMOOTHING_PERIOD_KEY, smoothingPeriod);
		values.putInt(PREVIOUS_PERIOD_KEY, previousPeriod);
	}
}
