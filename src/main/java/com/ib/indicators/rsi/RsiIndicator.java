package com.ib.indicators.rsi;

import com.ib.indicators.basic.BasicIndicator;
import com.ib.support.indicator.IndicatorSeries;
import com.ib.support.indicator.IndicatorSettings;
import com.ib.support.indicator.IndicatorValue;
import com.ib.support.indicator.SeriesCrossDetector;

/**
 * Relative strength index of the price over the last period changes: 100 - 100/(1 + gains/losses).
 */
public class RsiIndicator extends BasicIndicator<RsiSettings> {
	public static final int DEFAULT_PERIOD = 14;

	@Override
	protected RsiSettings createSettings(IndicatorSettings defaults) {
		return new RsiSettings(SeriesCrossDetector.getInt(defaults, SeriesCrossDetector.PERIOD_KEY, DEFAULT_PERIOD));
	}

	/** The price is read straight from the bars, so nothing is bound. */
	@Override
	protected void bindSeries(RsiSettings settings, IndicatorSeries[] series, IndicatorValue[] outputs) {
	}

	@Override
	public int getLookback() {
		return settings().getPeriod();
	}

	@Override
	public double computeValue(int barNum) {
		int period = settings().getPeriod();
		if (period < 1 || barNum < period || barNum >= bars().getCount())
			return Double.MAX_VALUE;
		double gains = 0;
		double losses = 0;
		for (int i = barNum - period + 1; i <= barNum; i++) {
			double change = bars().getPrice(i) - bars().getPrice(i - 1);
			if (!SeriesCrossDetector.isAllValid(change))
				return Double.MAX_VALUE;
			if (change > 0)
				gains += change;
			else
				losses -= change;
		}
		if (losses == 0)
			return gains == 0 ? 50 : 100;
		return 100 - 100 / (1 + gains / losses);
	}
}
