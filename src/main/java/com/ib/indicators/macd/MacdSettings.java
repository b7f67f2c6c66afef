package com.ib.indicators.macd;

import com.ib.indicators.IndicatorConfig;
import com.ib.support.indicator.IndicatorSettings;
import com.ib.support.indicator.SeriesCrossDetector;

/**
 * Periods of a moving average convergence/divergence: the fast and slow averages and, when a
 * signal line is drawn, its average.
 */
public class MacdSettings implements IndicatorConfig {
	public static final String FAST_PERIOD_KEY = "fastPeriod";
	public static final String SLOW_PERIOD_KEY = "slowPeriod";
	public static final String SIGNAL_PERIOD_KEY = "signalPeriod";
	public static final int DEFAULT_FAST_PERIOD = 12;
	public static final int DEFAULT_SLOW_PERIOD = 26;
	public static final int DEFAULT_SIGNAL_PERIOD = 9;

	private final boolean withSignal;
	private int fastPeriod = DEFAULT_FAST_PERIOD;
	private int slowPeriod = DEFAULT_SLOW_PERIOD;
	private int signalPeriod = DEFAULT_SIGNAL_PERIOD;

	public MacdSettings(IndicatorSettings input) {
		this(input, true);
	}

	public MacdSettings(IndicatorSettings input, boolean withSignal) {
		this.withSignal = withSignal;
		loadSettings(input);
	}

	@Override public void loadSettings(IndicatorSettings input) {
		fastPeriod = SeriesCrossDetector.getInt(input, FAST_PERIOD_KEY, DEFAULT_FAST_PERIOD);
		slowPeriod = SeriesCrossDetector.getInt(input, SLOW_PERIOD_KEY, DEFAULT_SLOW_PERIOD);
		signalPeriod = withSignal ? SeriesCrossDetector.getInt(input, SIGNAL_PERIOD_KEY, DEFAULT_SIGNAL_PERIOD) : 0;
	}

	@Override public void saveSettings(IndicatorSettings result) {
		result.put(FAST_PERIOD_KEY, fastPeriod);
		result.put(SLOW_PERIOD_KEY, slowPeriod);
		if (withSignal)
			result.put(SIGNAL_PERIOD_KEY, signalPeriod);
	}
}
