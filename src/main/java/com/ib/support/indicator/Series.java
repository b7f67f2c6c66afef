package com.ib.support.indicator;

/**
 * A time series of bars, read by index; index 0 is the oldest bar.
 */
public interface Series {

    int size();

    long timeAt(int index);

    /** The value of the bar: its price for price bars, the computed value for indicator output. */
    double valueAt(int index);

    /** The price an indicator works on, usually the close. */
    double priceAt(int index);

    double highAt(int index);

    double lowAt(int index);

    /** The traded volume of the bar, 0 when the series has none. */
    double volumeAt(int index);
}
