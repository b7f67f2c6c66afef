package com.ib.indicators.atr;

import com.ib.indicators.PriceInput;
import com.ib.indicators.basic.SeriesCalculator;
import com.ib.support.indicator.IndicatorContext;
import com.ib.support.indicator.IndicatorValue;
import com.ib.support.indicator.Series;
import com.ib.support.indicator.SeriesCrossDetector;

/**
 * Average true range: the true range of a bar is the largest of high-low, |high-previous close|
 * and |low-previous close|; its average is smoothed as ((period-1)*previous + range)/period,
 * starting from the simple average of the first period ranges.
 */
public class AtrCalculator extends SeriesCalculator<PriceInput> {

	@Override
	protected PriceInput createSettings(IndicatorContext context) {
		return new PriceInput(context);
	}

	/** Values are computed from the input and the previous output, so nothing is set up. */
	@Override
	protected void calculate(PriceInput settings, Series[] inputs, IndicatorValue[] output) {
	}

	@Override
	public int getLookback() {
		return getSettings().getPeriod();
	}

	@Override
	public double getValue(int i) {
		int period = getSettings().getPeriod();
		if (i < period || i >= getInput().size() || period < 1)
			return Double.MAX_VALUE;
		double range = trueRange(i);
		if (!SeriesCrossDetector.areValid(new double[] {range}))
			return Double.MAX_VALUE;
		IndicatorValue output = getOutput();
		int previous = SeriesCrossDetector.findIndex(output, getInput().timeAt(i) - 1, -1);
		if (previous >= 0 && SeriesCrossDetector.areValid(new double[] {output.valueAt(previous)}))
			return ((period - 1) * output.valueAt(previous) + range) / period;
		double sum = 0;
		for (int x = i - period + 1; x <= i; x++) {
			double r = trueRange(x);
			if (!SeriesCrossDetector.areValid(new double[] {r}))
				return Double.MAX_VALUE;
			sum += r;
		}
		return sum / period;
	}

	private double trueRange(int i) {
		Series input = getInput();
		double high = input.highAt(i);
		double low = input.lowAt(i);
		double close = input.priceAt(i - 1);
		if (!SeriesCrossDetector.areValid(new double[] {high, low, close}))
			return Double.MAX_VALUE;
		return Math.max(high - low, Math.max(Math.abs(high - close), Math.abs(low - close)));
	}
}
