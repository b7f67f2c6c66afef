/*
 * Computes a rolling channel over one price series: for each bar, the highest high and lowest low
 * of the last length bars plus their midpoint, written to outputs 0 (high), 1 (low) and 2 (mid).
 * Another algorithm can drive it through runWithOutputs, which hands over the series and the three
 * outputs via initialize, so setUp has nothing to do.
 */
package com.ib.indicators.price.channels.algo;

import com.ib.indicators.WindowSettings;
import com.ib.indicators.basic.MultiSeriesAlgorithm;
import com.ib.support.indicator.IndicatorParameters;
import com.ib.support.indicator.IndicatorValue;
import com.ib.support.indicator.PriceSeries;
import com.ib.support.indicator.SeriesCrossDetector;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

import jutils.IndexCounter;
import jutils.IndexIterable;
import jutils.IndexRange;
import jutils.IndexedValuePair;
import jutils.IndexedValue;

public class ExtremesCalculator extends MultiSeriesAlgorithm<WindowSettings> {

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

    @Override
    protected WindowSettings createSettings(IndicatorParameters values) {
        return new WindowSettings(values);
    }

    @Override
    protected void setUp(WindowSettings extremesSettings, PriceSeries[] inputSeries, IndicatorValue[] output) {
        //used with runWithOutputs
    }

    /**
     * Entry used by HighLowBandsAlgorithm: the outputs must be passed as high, low, mid to match
     * the getOutput indices below.
     */
    void runWithOutputs(PriceSeries priceSeries, IndicatorValue high, IndicatorValue low, IndicatorValue mid, int window) {
        initialize(new WindowSettings(window), new PriceSeries[]{priceSeries}, new IndicatorValue[]{high, low, mid});
    }

    @Override
    public int compute(int index) {
        // window counts the bars before index, so length 5 at index 10 scans bars 6 to 10; earlier
        // indices lack a full window and return -1.
        int window = getWindow() - 1;
        PriceSeries input = getSource();
        if (index < window) {
            return -1;
        }
        IndexedValuePair<Double> extremes = findExtremes(input, index, window);
        long time = input.getTime(index);
        if (SeriesCrossDetector.isValidTime(time)) {
            // Outputs are written high, mid, then low, and the index returned by the low write is
            // the result; a bar with an invalid time writes nothing.
            getHighOutput().add(false, time, extremes.second().getRight());
            getMidOutput().add(false, time, (extremes.second().getRight() + extremes.first().getRight()) / 2.0);
            return getLowOutput().add(false, time, extremes.first().getRight());
        }
        return -1;
    }

    @Override
    public int getSize() {
        return getSource().size();
    }

    IndicatorValue getHighOutput() {
        return this.getOutput(0);
    }

    IndicatorValue getLowOutput() {
        return this.getOutput(1);
    }

    IndicatorValue getMidOutput() {
        return this.getOutput(2);
    }

    PriceSeries getSource() {
        return getInput(0);
    }

    /**
     * first() holds the index and low of the minimum and second() the index and high of the
     * maximum; the scan range is bounded by an IndexCounter holding the series size.
     */
    public static IndexedValuePair<Double> findExtremes(PriceSeries timeSeries, final int index, final int window) {
        IndexCounter counter = new IndexCounter(new AtomicInteger(timeSeries.size()));
        IndexRange indices = new IndexRange<>(counter, index - (window), index + 1);
        HighComparator high = new HighComparator(timeSeries);
        LowComparator low = new LowComparator(timeSeries);
        IndexIterable<Integer> iterable = new IndexIterable<>(indices);
        int maxIndex = Collections.max(iterable, high);
        int minIndex = Collections.min(iterable, low);
        double max = timeSeries.getHigh(maxIndex);
        double min = timeSeries.getLow(minIndex);
        return new IndexedValuePair<>(new IndexedValue<>(minIndex, min), new IndexedValue<>(maxIndex, max));
    }
}
