package com.ib.indicators.basic;

import com.ib.support.indicator.SeriesCrossDetector;

/**
 * Calculation that stores its values itself in {@link #getSignal}; the value of a bar is read back
 * from the output.
 */
public abstract class SimpleCalculator<T> extends SeriesCalculator<T> {

	@Override public abstract int getSignal(int index);

	@Override public double getValue(int i) {
		int index = getSignal(i);
		return SeriesCrossDetector.isAllValid(index) ? getOutput().valueAt(index) : Double.MAX_VALUE;
	}
}
