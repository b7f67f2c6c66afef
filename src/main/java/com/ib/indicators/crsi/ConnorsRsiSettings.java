/*
 * Holds the three Connors RSI periods (price RSI, up/down RSI and percent rank) and converts them
 * to and from an IndicatorSettings store under fixed keys. On loading, a key that is absent falls
 * back to the default passed to getInt. saveSettings writes the same keys back, so a save followed
 * by a load keeps the values.
 */
package com.ib.indicators.crsi;

import com.ib.indicators.IndicatorConfig;
import com.ib.support.indicator.IndicatorSettings;
import com.ib.support.indicator.SeriesCrossDetector;

/**
 * Settings for Connor's RSI indicator.
 */
public class ConnorsRsiSettings implements IndicatorConfig {
    /**
     * These keys are shared by loadSettings and saveSettings, so a key renamed here changes both
     * directions at once.
     */
    public static final String RSI_PERIOD_KEY = "rsiPeriod";
    public static final String UP_DOWN_PERIOD_KEY = "upDownPeriod";
    public static final String PERCENT_RANK_PERIOD_KEY = "percentRankPeriod";

    public static final int DEFAULT_RSI_PERIOD = 3;
    public static final int DEFAULT_UP_DOWN_PERIOD = 2;
    public static final int DEFAULT_PERCENT_RANK_PERIOD = 100;

    private int rsiPeriod = DEFAULT_RSI_PERIOD;
    private int upDownPeriod = DEFAULT_UP_DOWN_PERIOD;
    private int percentRankPeriod = DEFAULT_PERCENT_RANK_PERIOD;

    public int getRsiPeriod() { return rsiPeriod; }
    public int getUpDownPeriod() { return upDownPeriod; }
    public int getPercentRankPeriod() { return percentRankPeriod; }

    public void setRsiPeriod(int val) { rsiPeriod = val; }
    public void setUpDownPeriod(int val) { upDownPeriod = val; }
    public void setPercentRankPeriod(int val) { percentRankPeriod = val; }

    /**
     * A null input means every period takes the default given to getInt.
     */
    public ConnorsRsiSettings() { this(null); }
    public ConnorsRsiSettings(IndicatorSettings input) {
        loadSettings(input);
    }

    @Override public void loadSettings(IndicatorSettings input) {
        rsiPeriod = SeriesCrossDetector.getInt(input, RSI_PERIOD_KEY, DEFAULT_RSI_PERIOD);
        upDownPeriod = SeriesCrossDetector.getInt(input, UP_DOWN_PERIOD_KEY, DEFAULT_UP_DOWN_PERIOD);
        // Each field is replaced on every load, so values from setters that were never saved are
        // overwritten.
        percentRankPeriod = SeriesCrossDetector.getInt(input, PERCENT_RANK_PERIOD_KEY, DEFAULT_PERCENT_RANK_PERIOD);
    }

    @Override public void saveSettings(IndicatorSettings result) {
        result.put(RSI_PERIOD_KEY, rsiPeriod);
        result.put(UP_DOWN_PERIOD_KEY, upDownPeriod);
        result.put(PERCENT_RANK_PERIOD_KEY, percentRankPeriod);
    }
}
