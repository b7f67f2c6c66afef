package com.ib.nia.service;

import java.util.Map;

import com.ib.chart.data.IntervalData;

/**
 * The quotes of the options of one expiry of an underlying: the bid-ask interval of each strike,
 * for the puts and for the calls.
 */
public interface OptionChainSource {
    Map<Double, IntervalData> getPuts();

    Map<Double, IntervalData> getCalls();
}
