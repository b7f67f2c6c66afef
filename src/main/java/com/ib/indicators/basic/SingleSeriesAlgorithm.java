package com.ib.indicators.basic;

import com.ib.support.indicator.PriceSeries;
import com.ib.support.indicator.SeriesCrossDetector;

/**
 * Calculation over one price series whose result per bar goes into output 0.
 */
public abstract class SingleSeriesAlgorithm<T> extends MultiSeriesAlgorithm<T> {

	/** Returns the result of the bar, Double.MAX_VALUE when it has none. */
	public abstract double getResult(int index);

	public PriceSeries getSeries() {
		return getInput(0);
	}

	@Override public int compute(int index) {
		double result = getResult(index);
		return SeriesCrossDetector.isAllValid(result) ? addPoint(0, index, result) : -1;
	}

	/** Stores the value in the output at the time of the bar; returns its index, -1 for an invalid time. */
	protected int addPoint(int output, int index, double value) {
		long time = getSeries().getTime(index);
		return SeriesCrossDetector.isValidTime(time) ? getOutput(output).add(false, time, value) : -1;
	}
}
