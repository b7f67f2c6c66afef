package com.ib.indicators.accumulation;

import com.ib.indicators.ParameterSettings;
import com.ib.indicators.PriceInput;
import com.ib.indicators.basic.SeriesCalculator;
import com.ib.support.indicator.IndicatorContext;
import com.ib.support.indicator.IndicatorValue;
import com.ib.support.indicator.Series;
import com.ib.support.indicator.SeriesCrossDetector;

/**
 * Accumulation/distribution line: the previous value plus the volume of the bar weighted by where
 * the close lies in the bar, ((close-low)-(high-close))/(high-low). It takes any settings.
 */
public class AccumulationCalculator extends SeriesCalculator<ParameterSettings> {

	@Override
	protected ParameterSettings createSettings(IndicatorContext context) {
		return new PriceInput(context);
	}

	/** Values are computed from the input and the previous output, so nothing is set up. */
	@Override
	protected void calculate(ParameterSettings settings, Series[] inputs, IndicatorValue[] output) {
	}

	@Override
	public int getLookback() {
		return 0;
	}

	@Override
	public double getValue(int i) {
		Series input = getInput();
		if (i < 0 || i >= input.size())
			return Double.MAX_VALUE;
		double high = input.highAt(i);
		double low = input.lowAt(i);
		double close = input.priceAt(i);
		double volume = input.volumeAt(i);
		if (!SeriesCrossDetector.areValid(new double[] {high, low, close, volume}))
			return Double.MAX_VALUE;
		double flow = high > low ? ((close - low) - (high - close)) / (high - low) * volume : 0;
		IndicatorValue output = getOutput();
		int previous = SeriesCrossDetector.findIndex(output, input.timeAt(i) - 1, -1);
		return previous >= 0 ? output.valueAt(previous) + flow : flow;
	}
}
