package com.ib.indicators.price.channels.algo;

import com.ib.support.indicator.PriceSeries;

import java.util.Comparator;

/**
 * Orders bar indices by the low of the bar.
 */
class LowComparator implements Comparator<Integer> {
    private final PriceSeries series;

    LowComparator(PriceSeries series) {
        this.series = series;
    }

    @Override
    public int compare(Integer a, Integer b) {
        return Double.compare(series.getLow(a), series.getLow(b));
    }
}
