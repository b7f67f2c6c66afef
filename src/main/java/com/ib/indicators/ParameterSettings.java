package com.ib.indicators;

import com.ib.support.indicator.IndicatorParameters;

/**
 * Settings of an indicator that are kept in its parameters.
 */
public interface ParameterSettings {

    /** Reads every setting from the parameters; missing ones take their defaults. */
    void load(IndicatorParameters values);

    /** Writes every setting into the parameters. */
    void store(IndicatorParameters values);
}
