package com.ib.support.indicator;

/**
 * A series that an indicator can take as input, readable both as a series and as price bars.
 */
public interface IndicatorSeries extends Series, PriceSeries {

    /** True when the index is inside the series and its value is valid. */
    boolean hasValue(int index);
}
