package com.ib.indicators.ema;

import com.ib.indicators.PriceInput;
import com.ib.indicators.basic.SeriesCalculator;
import com.ib.support.indicator.IndicatorContext;
import com.ib.support.indicator.IndicatorValue;
import com.ib.support.indicator.Series;
import com.ib.support.indicator.SeriesCrossDetector;

/**
 * Exponential moving average of the input price: w*p + (1-w)*previous with w = 2/(period+1),
 * starting from the simple average of the first period prices.
 */
public class EmaCalculator extends SeriesCalculator<PriceInput> {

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
		Series input = getInput();
		if (i < period - 1 || i >= input.size() || period < 1)
			return Double.MAX_VALUE;
		double price = input.priceAt(i);
		if (!SeriesCrossDetector.areValid(new double[] {price}))
			return Double.MAX_VALUE;
		IndicatorValue output = getOutput();
		int previous = SeriesCrossDetector.findIndex(output, input.timeAt(i) - 1, -1);
		if (previous >= 0 && SeriesCrossDetector.areValid(new double[] {output.valueAt(previous)})) {
			double weight = 2.0 / (period + 1);
			return weight * price + (1 - weight) * output.valueAt(previous);
		}
		double sum = 0;
		for (int x = i - period + 1; x <= i; x++) {
			double p = input.priceAt(x);
			if (!SeriesCrossDetector.areValid(new double[] {p}))
				return Double.MAX_VALUE;
			sum += p;
		}
		return sum / period;
	}
}
