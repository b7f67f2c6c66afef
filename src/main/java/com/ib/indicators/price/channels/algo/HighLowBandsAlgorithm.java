/*
 * Turns the rolling channel of an embedded ExtremesCalculator into one value per bar: the channel
 * width high - low, or with midBased the midpoint; for high 12 and low 8 that gives 4 or 10.
 */
package com.ib.indicators.price.channels.algo;

import com.ib.indicators.WindowSettings;
import com.ib.indicators.basic.SingleSeriesAlgorithm;
import com.ib.support.indicator.IndicatorParameters;
import com.ib.support.indicator.IndicatorValue;
import com.ib.support.indicator.PriceSeries;

public class HighLowBandsAlgorithm extends SingleSeriesAlgorithm<WindowSettings> {

    private ExtremesCalculator extremes = new ExtremesCalculator();

    private final boolean midBased;

    private int getWindow() {
        return getSettings().getLength();
    }

    @Override
    public int getLookback() {
        return getWindow();
    }

    @Override
    public boolean isContinuous() {
        return true;
    }

    public HighLowBandsAlgorithm() {
        this(false);
    }

    public HighLowBandsAlgorithm(boolean midBased) {
        this.midBased = midBased;
    }

    @Override
    protected WindowSettings createSettings(IndicatorParameters values) {
        return new WindowSettings(values);
    }

    @Override
    protected void setUp(WindowSettings extremesSettings, PriceSeries[] inputSeries, IndicatorValue[] output) {
        // Wires the extremes calculator to this algorithm's own series and its outputs named high,
        // low and mid, so the channel lines are written straight into them.
        extremes.runWithOutputs(getSeries(), getOutputs().byName("high"), getOutputs().byName("low"), getOutputs().byName("mid"), extremesSettings.getLength());
    }

    @Override
    public double getResult(int index) {
        // Computing the result also drives the embedded calculator, which adds a point to each
        // channel output; -1 from it maps to Double.MAX_VALUE.
        int refIndex = extremes.compute(index);
        if (refIndex == -1) {
            return Double.MAX_VALUE;
        }
        if (midBased) {
            return (extremes.getHighOutput().valueAt(refIndex) +
                    extremes.getLowOutput().valueAt(refIndex)) / 2;
        }
        return extremes.getHighOutput().valueAt(refIndex) -
                extremes.getLowOutput().valueAt(refIndex);
    }

    @Override
    public void reset() {
        super.reset();
        extremes.reset();
    }


}
