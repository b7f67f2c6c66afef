package com.ib.indicators.price.channels.algo;

import com.ib.support.indicator.PriceSeries;

import java.util.Comparator;

/**
 * Orders bar indices by the high of the bar.
 */
class HighComparator implements Comparator<Integer> {
    private final PriceSeries series;

    HighComparator(PriceSeries series) {
        this.series = series;
    }

    @Override
    public int compare(Integer a, Integer b) {
        return Double.compare(series.getHigh(a), series.getHigh(b));
    }
}
