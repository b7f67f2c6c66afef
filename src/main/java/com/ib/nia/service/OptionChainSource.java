package com.ib.nia.service;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Map;

import com.ib.jolt.ref.InstrumentRef;

import com.ib.chart.data.IntervalData;

/**
 * The quotes of the options of one expiry of an underlying: the bid-ask interval of each strike,
 * for the puts and for the calls.
 */
public interface OptionChainSource {
    Map<Double, IntervalData> getPuts();

    Map<Double, IntervalData> getCalls();

    /** The instrument of the chain: its underlying and expiry. */
    InstrumentRef getSpec();

    /** The strikes of the chain, in order. */
    Collection<BigDecimal> getStrikes();

    /** The implied volatility at the strike, per year; NaN when there is none. */
    double getVolatility(double strike);
}
