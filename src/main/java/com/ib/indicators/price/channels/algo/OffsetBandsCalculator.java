/*
 * Builds two bands around each bar's price: price minus and plus the direct offset plus the price
 * times the percentage offset. With the defaults, 0 and 0.01, a price of 100 gives 99 and 101.
 */
package com.ib.indicators.price.channels.algo;

import com.ib.indicators.basic.MultiSeriesAlgorithm;
import com.ib.indicators.price.channels.HighLowBandsSettings;
import com.ib.support.indicator.IndicatorParameters;
import com.ib.support.indicator.IndicatorValue;
import com.ib.support.indicator.PriceSeries;
import com.ib.support.indicator.SeriesCrossDetector;

public class OffsetBandsCalculator extends MultiSeriesAlgorithm<HighLowBandsSettings> {

    private PriceSeries source;

    private IndicatorValue upperBand;
    private IndicatorValue lowerBand;

    private PriceSeries getSource() {
        return source;
    }

    @Override
    public boolean isContinuous() {
        return true;
    }

    @Override
    public int getSize() {
        return source.size();
    }

    @Override
    public int getLookback() {
        return 0;
    }

    @Override
    public void setUp(HighLowBandsSettings highLowBandsSettings, PriceSeries[] inputSeries, IndicatorValue[] output) {
        // Output order matters: output 0 receives the lower band and output 1 the upper.
        source = inputSeries[0];
        lowerBand = output[0];
        upperBand = output[1];
    }

    @Override
    protected HighLowBandsSettings createSettings(IndicatorParameters values) {
        return new HighLowBandsSettings(values);
    }

    private double applyOffset(double value, int offsetSign) {
        // signum reduces the sign argument to -1, 0 or 1, so only its sign counts.
        return value + Math.signum(offsetSign) * (getSettings().getDirectOffset() + value * getSettings().getPercentageOffset());
    }

    @Override
    public void reset() {
        upperBand.clear();
        lowerBand.clear();
    }

    @Override
    public int compute(int index) {
        // A bar is written only when areValid accepts both bands and the time is valid; the lower
        // band is added first and the upper band's index is returned.
        double[] bands = computeBands(index);
        if (SeriesCrossDetector.areValid(bands)) {
            long time = source.getTime(index);
            if (SeriesCrossDetector.isValidTime(time)) {
                lowerBand.add(false, time, bands[0]);
                return upperBand.add(false, time, bands[1]);
            }
        }
        return -1;
    }

    public double[] computeBands(int index) {
        // An invalid price leaves both bands at Double.MAX_VALUE, which compute then checks with
        // areValid.
        double[] bands = new double[]{Double.MAX_VALUE, Double.MAX_VALUE};
        double input = getSource().getPrice(index);
        if (!SeriesCrossDetector.areValid(new double[]{input})) {
            return bands;
        }
        bands[0] = applyOffset(input, -1);
        bands[1] = applyOffset(input, +1);
        return bands;
    }

}
