package com.ib.support.indicator;

/**
 * Price bars read by index; index 0 is the oldest bar.
 */
public interface PriceSeries {

    int size();

    /** The number of bars, the same as size. */
    int getCount();

    long getTime(int index);

    /** The price an indicator works on, usually the close. */
    double getPrice(int index);

    double getHigh(int index);

    double getLow(int index);

    double getClose(int index);
}
