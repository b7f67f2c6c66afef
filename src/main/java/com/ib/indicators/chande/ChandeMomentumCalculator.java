/*
 * Computes Chande momentum over the last period + 1 prices. Gains and losses between consecutive
 * valid prices are summed, and the result is 100 * (gains - losses) / (gains + losses).
 * Double.MAX_VALUE marks no value. calculate sets nothing up.
 */
package com.ib.indicators.chande;

import com.ib.indicators.ChandePeriodSettings;
import com.ib.indicators.basic.SeriesCalculator;
import com.ib.support.indicator.IndicatorContext;
import com.ib.support.indicator.IndicatorValue;
import com.ib.support.indicator.Series;
import com.ib.support.indicator.SeriesCrossDetector;

public class ChandeMomentumCalculator extends SeriesCalculator<ChandePeriodSettings> {
	@Override
	public int getLookback() {
		return getSettings().getPeriod();
	}

	@Override
	protected void calculate(ChandePeriodSettings settings, Series[] inputs, IndicatorValue[] output) {
		// No output.
	}

	@Override
	protected ChandePeriodSettings createSettings(IndicatorContext context) {
		return new ChandePeriodSettings(context);
	}

	@Override
	public double getValue(int i) {
		if (i < getLookback())
			return Double.MAX_VALUE;
		double gains = 0;
		double losses = 0;
		double value = Double.MAX_VALUE;
		double temp = Double.MAX_VALUE;
		// Walking back from i, value holds the latest valid newer price and temp the current
		// price, so invalid prices are skipped. Prices 10, 11, 10.5 with period 2 give gains 1 and
		// losses 0.5, hence 33.3.
		for (int x = i; x >= i - getLookback(); x--) {
			if (SeriesCrossDetector.areValid(new double[] {temp}))
				value = temp;
			temp = getInput().priceAt(x);
			if (SeriesCrossDetector.areValid(new double[] {temp}) && SeriesCrossDetector.areValid(new double[] {value})) {
				gains += Math.max(0, value - temp);
				losses += Math.max(0, temp - value);
			}
		}
		double divide = gains + losses;
		// Flat prices leave both sums at zero, so no value is returned.
		if (divide == 0)
			return Double.MAX_VALUE;
		return 100 * (gains - losses) / divide;
	}
}
