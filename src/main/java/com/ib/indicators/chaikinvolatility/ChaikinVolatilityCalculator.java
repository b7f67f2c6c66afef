/*
 * Computes Chaikin volatility. For each bar, the high-low range is appended to an internal series
 * and smoothed by an EMA. The result is the percent change between the newest EMA value and the
 * one previousPeriod entries earlier. getSignal does all the work and stores the value, while
 * getValue only logs an error. Settings are kept in a field, set in both createSettings and
 * calculate, because getLookback and getSignal read it.
 */
package com.ib.indicators.chaikinvolatility;

import com.ib.indicators.PriceInput;
import com.ib.indicators.basic.SeriesCalculator;
import com.ib.indicators.ema.EmaCalculator;
import com.ib.support.indicator.IndicatorContext;
import com.ib.support.indicator.IndicatorValue;
import com.ib.support.indicator.Series;
import com.ib.support.indicator.SeriesCrossDetector;

import jutils.ErrorLog;

public class ChaikinVolatilityCalculator extends SeriesCalculator<ChaikinVolatilitySettings> {
	private IndicatorValue emaInput;
	private IndicatorValue emaOutput;
	private EmaCalculator emaCalc = new EmaCalculator();
	private ChaikinVolatilitySettings settings;

	@Override
	protected void calculate(ChaikinVolatilitySettings settings, Series[] inputs, IndicatorValue[] output) {
		this.settings = settings;
		emaInput = output[0].getChild("EMAIN");
		emaOutput = output[0].getChild("EMAOUT");
		// The EMA reads emaInput, which getSignal fills bar by bar; both series are children of
		// output[0].
		emaCalc.initialize(new PriceInput(settings.getSmoothingPeriod()), new Series[] {emaInput}, new IndicatorValue[] {emaOutput});
	}

	@Override
	protected ChaikinVolatilitySettings createSettings(IndicatorContext context) {
		settings = new ChaikinVolatilitySettings(context);
		return settings;
	}

	@Override
	public int getLookback() {
		// A smoothing period of 10 and a previous period of 10 give a lookback of 20.
		return settings.getSmoothingPeriod() + settings.getPreviousPeriod();
	}

	@Override
	public int getSignal(int index) {
		int result = -1;
		double highVal = getInput().highAt(index);
		double lowVal = getInput().lowAt(index);
		if (SeriesCrossDetector.areValid(new double[] {highVal, lowVal})) {
			double priceDiff = highVal - lowVal;
			long timestamp = getInput().timeAt(index);
			if (SeriesCrossDetector.isValidTime(timestamp)) {
				// add returns the index of the stored range, and the EMA is then advanced on that
				// index.
				int emaValIdx = emaInput.add(false, timestamp, priceDiff);
				int newEmaIdx = emaCalc.getSignal(emaValIdx);
				// The comparison steps back previousPeriod entries in the EMA output, not in input
				// bars.
				int prevEmaIdx = newEmaIdx - settings.getPreviousPeriod();
				if (SeriesCrossDetector.areValidIndices(new int[] {prevEmaIdx})) {
					double emaOld = emaCalc.getOutput().valueAt(prevEmaIdx);
					double emaNew = emaCalc.getOutput().valueAt(newEmaIdx);
					// An old EMA of 2.0 and a new EMA of 2.5 give ((2.5 - 2.0) / 2.0) * 100 = 25.
					double percentageChange = ((emaNew - emaOld) / emaOld) * 100;
					// storeValue's returned index becomes the signal; result stays -1 when any
					// validity check fails.
					result = storeValue(index, percentageChange);
				}
			}
		}		
		return result;
	}

	@Override
	public double getValue(int i) {
		ErrorLog.error("Operation not supported");
		return 0;
	}
}
