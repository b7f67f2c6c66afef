package com.ib.indicators.basic;

import com.ib.support.indicator.IndicatorSeries;
import com.ib.support.indicator.IndicatorSettings;
import com.ib.support.indicator.IndicatorValue;
import com.ib.support.indicator.PriceSeries;
import com.ib.support.indicator.SeriesCrossDetector;

/**
 * Indicator computed bar by bar over its input series; the value of a bar is kept in output 0 at
 * the bar's time, so each bar is computed once.
 */
public abstract class BasicIndicator<T> {
	private static final IndicatorSeries[] NO_SERIES = new IndicatorSeries[0];
	private static final IndicatorValue[] NO_OUTPUTS = new IndicatorValue[0];

	private T settings;
	private IndicatorSeries[] series = NO_SERIES;
	private IndicatorValue[] outputs = NO_OUTPUTS;

	/** Connects the calculation to its series and outputs. */
	protected abstract void bindSeries(T settings, IndicatorSeries[] series, IndicatorValue[] outputs);

	protected abstract T createSettings(IndicatorSettings defaults);

	/** Returns the value of the bar, Double.MAX_VALUE when it has none. */
	public abstract double computeValue(int barNum);

	/** Returns the number of bars needed before the first value. */
	public abstract int getLookback();

	/** Sets up the indicator from its stored settings. */
	public void attach(IndicatorSettings stored, IndicatorSeries[] series, IndicatorValue[] outputs) {
		initialize(createSettings(stored), series, outputs);
	}

	public void initialize(T settings, IndicatorSeries[] series, IndicatorValue[] outputs) {
		this.settings = settings;
		this.series = series.clone();
		this.outputs = outputs.clone();
		bindSeries(settings, this.series, this.outputs);
	}

	protected T settings() {
		return settings;
	}

	/** Returns the bars of the first input. */
	protected PriceSeries bars() {
		return series[0];
	}

	protected IndicatorSeries getSeries(int index) {
		return series[index];
	}

	public IndicatorValue getOutput() {
		return outputs[0];
	}

	/**
	 * Returns the index in output 0 of the value of the bar, computing it when the output has no
	 * value at the bar's time yet; -1 when the bar has no value.
	 */
	public int mapIndex(int barNum) {
		if (barNum < 0 || barNum >= bars().getCount())
			return -1;
		long time = bars().getTime(barNum);
		if (!SeriesCrossDetector.isValidTime(time))
			return -1;
		int index = SeriesCrossDetector.findIndex(getOutput(), time, 0);
		if (index >= 0)
			return index;
		double value = computeValue(barNum);
		return SeriesCrossDetector.isAllValid(value) ? getOutput().add(true, time, value) : -1;
	}

	/** Removes the values computed so far. */
	public void reset() {
		for (IndicatorValue output : outputs)
			output.clear();
	}
}
