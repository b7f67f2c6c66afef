package com.ib.indicators;

import com.ib.support.indicator.IndicatorContext;
import com.ib.support.indicator.IndicatorParameters;
import com.ib.support.indicator.SeriesCrossDetector;

/**
 * The period of a Chande indicator.
 */
public class ChandePeriodSettings implements ParameterSettings {
    public static final int DEFAULT_PERIOD = 9;

    private int period = DEFAULT_PERIOD;

    public ChandePeriodSettings() {
        this(null);
    }

    public ChandePeriodSettings(IndicatorContext context) {
        load(context == null ? null : context.getParameters());
    }

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    @Override public void load(IndicatorParameters values) {
        period = SeriesCrossDetector.readInt(values, SeriesCrossDetector.PERIOD_KEY, DEFAULT_PERIOD);
    }

    @Override public void store(IndicatorParameters values) {
        values.putInt(SeriesCrossDetector.PERIOD_KEY, period);
    }
}
