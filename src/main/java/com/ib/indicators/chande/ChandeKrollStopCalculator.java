/*
 * Computes Chande Kroll stop lines in two stages. First, the highest high and lowest low over the
 * last atrPeriod bars are offset by multiplier times ATR. These first-stage stops are appended to
 * the child series firstHighStop and firstLowStop. Second, the maximum of the last stopPeriod high
 * stops is written to output 1, and the minimum of the last stopPeriod low stops to output 0. The
 * ATR and intermediate series live under output[0] and are cleared on reset.
 */
package com.ib.indicators.chande;

import com.ib.indicators.PriceInput;
import com.ib.indicators.atr.AtrCalculator;
import com.ib.indicators.basic.SimpleCalculator;
import com.ib.support.indicator.IndicatorContext;
import com.ib.support.indicator.IndicatorValue;
import com.ib.support.indicator.Series;
import com.ib.support.indicator.SeriesCrossDetector;

public class ChandeKrollStopCalculator extends SimpleCalculator<ChandeKrollStopSettings> {
	private final AtrCalculator atrCalc = new AtrCalculator();
	private IndicatorValue firstHighStop;
	private IndicatorValue firstLowStop;
	
	@Override
	protected void calculate(ChandeKrollStopSettings settings, Series[] inputs, IndicatorValue[] output) {
		// The ATR runs over the same inputs with its own period and writes to a child of
		// output[0].
		atrCalc.initialize(new PriceInput(getSettings().getAtrPeriod()), getInputs(), new IndicatorValue[] { output[0].getChild("atrOut") });
		firstHighStop = output[0].getChild("firstHighStop");
		firstLowStop = output[0].getChild("firstLowStop");
	}

	@Override
	protected ChandeKrollStopSettings createSettings(IndicatorContext context) {
		return new ChandeKrollStopSettings(context);
	}

	@Override
	public int getSignal(int index) {
		int result = -1;
		int pPeriod = getSettings().getAtrPeriod();
		int x = getSettings().getMultiplier();
		int qPeriod = getSettings().getStopPeriod();
		// With at least atrPeriod earlier bars, the high and low windows (index down to index -
		// pPeriod + 1) never go below zero.
		if (index < pPeriod)
			return result;
		double highSum = maxOverWindow(getInputAt(0), index, pPeriod);
		double lowSum = minOverWindow(getInputAt(0), index, pPeriod);
		int atrIdx = atrCalc.getSignal(index);
		double atrValue = atrCalc.getOutput().valueAt(atrIdx);
		// Returns -1 while the ATR has no value yet.
		if (atrIdx < 0)
			return result;
		// A highest high of 105, multiplier 2 and ATR 1.5 give 102; a lowest low of 95 gives a
		// long stop level of 98.
		double shortStopLevel = highSum - (x * atrValue);
		double longStopLevel = lowSum + (x * atrValue);
		int stopLongIndex = findStopPosition(firstHighStop, index, shortStopLevel);
		int stopShortIndex = findStopPosition(firstLowStop, index, longStopLevel);
		// Once the first-stop series index reaches qPeriod, the window of the last qPeriod entries
		// lies within the series.
		if (stopLongIndex >= qPeriod) {
			double maxValue = findExtremeValue(firstHighStop, stopLongIndex, qPeriod, true);
			result = findStopPosition(getOutputAt(1), index, maxValue);			
		}
		if (stopShortIndex >= qPeriod) {
			double minValue = findExtremeValue(firstLowStop, stopShortIndex, qPeriod, false);
			// When both final stops are written, the returned index is the one from output 0.
			result = findStopPosition(getOutputAt(0), index, minValue);
		}
		return result;
	}
	
	/**
	 * Appends the price at the input bar's time and returns the new index, or -1 if the price or
	 * the time is invalid.
	 */
	private final int findStopPosition(IndicatorValue output, int currentIdx, double hightStopPrice) {
		int result = -1;		
		if (SeriesCrossDetector.areValid(new double[] {hightStopPrice})) {
			long time = getInputAt(0).timeAt(currentIdx);
			if (SeriesCrossDetector.isValidTime(time)) {
				result = output.add(false, time, hightStopPrice);
			}
		}
		return result;
	}
	
	@Override
	public int getWarmupBars() {
		// Warmup spans the whole first input series.
		return getInputAt(0).size();
	}

	@Override
	public int getLookback() {
		// For example, an ATR lookback of 10 plus an ATR period of 10 and a stop period of 9 gives
		// 29.
		return atrCalc.getLookback() + getSettings().getAtrPeriod() + getSettings().getStopPeriod();
	}

	@Override
	public boolean isTrailing() {
		return true;
	}

	@Override
	public void reset() {
		super.reset();
		atrCalc.reset();
		firstHighStop.clear();
		firstLowStop.clear();
	}

	private double minOverWindow(Series ohlcSeries, int i, int lookback) {
		double min = Double.MAX_VALUE;
		// Covers bars i down to i - lookback + 1, the same window that maxOverWindow uses on
		// highs.
		for (int x = i; x > i - lookback; x--) {
			double low = ohlcSeries.lowAt(x);
			if (low < min)
				min = low;
		}
		return min;
	}
	
	private double maxOverWindow(Series ohlcSeries, int i, int lookback) {
		double max = -Double.MAX_VALUE;
		for (int x = i; x > i - lookback; x--) {
			double low = ohlcSeries.highAt(x);
			if (low > max)
				max = low;
		}
		return max;
	}

	/**
	 * Starts from -MAX_VALUE for a maximum or MAX_VALUE for a minimum, so the first value in the
	 * window always replaces it.
	 */
	private double findExtremeValue(Series input, int index, int window, boolean max) {
		double value = Double.MAX_VALUE;
		if (max)
			value = -value;
		for (int i = index; i > index - window; i--) {
			double base = input.valueAt(i);
			if (max) {
				if (base > value)
					value = base;
			}
			else if (base < value) {
				value = base;
			}
		}
		return value;
	}
}
