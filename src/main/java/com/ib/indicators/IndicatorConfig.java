package com.ib.indicators;

import com.ib.support.indicator.IndicatorSettings;

/**
 * Settings of an indicator that are kept in its stored settings.
 */
public interface IndicatorConfig {

    /** Settings without any value of their own. */
    IndicatorConfig DEFAULT = new IndicatorConfig() {
        @Override public void loadSettings(IndicatorSettings input) { }

        @Override public void saveSettings(IndicatorSettings result) { }
    };

    /** Reads every setting; missing ones, or all of them for null input, take their defaults. */
    void loadSettings(IndicatorSettings input);

    /** Writes every setting. */
    void saveSettings(IndicatorSettings result);
}
