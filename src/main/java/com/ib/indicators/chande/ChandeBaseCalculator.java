package com.ib.indicators.chande;

import com.ib.indicators.ChandePeriodSettings;
import com.ib.indicators.basic.SeriesCalculator;
import com.ib.support.indicator.IndicatorValue;
import com.ib.support.indicator.Series;
import com.ib.support.indicator.SeriesCrossDetector;

/** Base indicator calculator for moving average based on raw value calculation and input series. */
public abstract class ChandeBaseCalculator<T extends ChandePeriodSettings> extends SeriesCalculator<T> {	
	/** Common moving average period value. */
	protected int getPeriod() {
		// Period shared by the moving average weight and the lookback.
		return ((ChandePeriodSettings) getSettings()).getPeriod();
	}

	/**
	 * Subclasses must assign this before getValue or reset is called, since both dereference it.
	 */
	protected SeriesCalculator<T> inputCalc;

	@Override
	public int getLookback() {
		return getPeriod();
	}	
	
	/**
	 * Result is w*k*p + prev*(1-w*k), with w = 2/(period+1) and k from getPriceValue. For period
	 * 9, w is 0.2; with k 0.5, p 10 and prev 8 this gives 1 + 7.2 = 8.2.
	 */
	@Override
	public double getValue(int i) {
		double result = Double.MAX_VALUE;
		// Skip calculation until enough values are received.  
		if (i < getLookback())
			return result;
		int inputIndex = inputCalc.getSignal(i);
		IndicatorValue series = this.getOutput();
		Series inputSeries = this.getInput();
		double currentInputValue = inputSeries.priceAt(i);
		if (SeriesCrossDetector.areValid(new double[] {currentInputValue})) {
			double nextInputValue = getPriceValue(inputIndex);
			double weight = 2.0 / (getPeriod() + 1);			
			int startingIndex = SeriesCrossDetector.findIndex(series, inputSeries.timeAt(i), -1);
			// Previous value: last valid output before the current time, else last valid input.
			double value = Double.MAX_VALUE;
			for (int x = startingIndex; x >= 0 && !SeriesCrossDetector.areValid(new double[] {value}); x--)
				value = series.valueAt(x);
			for (int x = i - 1; x >= 0 && !SeriesCrossDetector.areValid(new double[] {value}); x--)
				value = inputSeries.priceAt(x);
			if (SeriesCrossDetector.areValid(new double[] {value}))
				result = weight * nextInputValue * currentInputValue + value * (1.0 - weight * nextInputValue);
		}
		return result;
	}
	
	public abstract double getPriceValue(int i);

	/**
	 * Resets inputCalc as well, so both calculators restart together.
	 */
	@Override
	public void reset() {
		super.reset();
		inputCalc.reset();
	}
}
