/*
 * Computes each bar's value as input series 0 minus input series 1, matching series 1 to the bar
 * by time and not by index. The result is Double.MAX_VALUE when either value is missing or not
 * valid. It has no lookback and binds no extra series, and subclasses can replace
 * computeDifference.
 */
package com.ib.indicators.departure;

import com.ib.indicators.basic.BasicIndicator;
import com.ib.indicators.macd.MacdSettings;
import com.ib.support.indicator.IndicatorSeries;
import com.ib.support.indicator.IndicatorSettings;
import com.ib.support.indicator.IndicatorValue;
import com.ib.support.indicator.SeriesCrossDetector;

/**
 * Indicator that computes the departure chart: the difference between its two input series.
 */
public class DepartureBaseIndicator<TSettings extends MacdSettings> extends BasicIndicator<TSettings> {
    protected final IndicatorSeries getInputSeries(int index) { return this.getSeries(index); }
    @Override protected void bindSeries(TSettings instances, IndicatorSeries[] series, IndicatorValue[] previous) { }
    /**
     * The cast is unchecked: a MacdSettings is returned as whatever TSettings a subclass declares.
     */
    @Override protected TSettings createSettings(IndicatorSettings inputs) { return (TSettings) new MacdSettings(inputs, false); }
    @Override public int getLookback() { return 0; }

    @Override public double computeValue(int barNum) {
        long time = bars().getTime(barNum);
        // Series 1 may be indexed differently from the bars, so its index is looked up by the
        // bar's timestamp.
        int matchingFastTimeIndex = SeriesCrossDetector.findIndex(getInputSeries(1), time, 0);
        return computeDifference(barNum, matchingFastTimeIndex);
    }

    protected double computeDifference(int barNum, int matchingFastTimeIndex) {
        double slowVal = getInputSeries(0).valueAt(barNum);
        double fastVal = getInputSeries(1).hasValue(matchingFastTimeIndex) ? getInputSeries(1).valueAt(matchingFastTimeIndex) : Double.MAX_VALUE;
        // For example, a slowVal of 105 and a fastVal of 100 give 5.
        return SeriesCrossDetector.isAllValid(slowVal, fastVal) ? (slowVal - fastVal) : Double.MAX_VALUE;
    }
}
