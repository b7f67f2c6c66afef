package com.ib.indicators;

import com.ib.support.indicator.IndicatorContext;
import com.ib.support.indicator.IndicatorParameters;
import com.ib.support.indicator.SeriesCrossDetector;

/**
 * Settings of a calculation over the last period bars of its input.
 */
public class PriceInput implements ParameterSettings {
    public static final int DEFAULT_PERIOD = 14;

    private int period;

    public PriceInput(int period) {
        this.period = period;
    }

    public PriceInput(IndicatorContext context) {
        load(context == null ? null : context.getParameters());
    }

    public int getPeriod() {
        return period;
    }

    @Override public void load(IndicatorParameters values) {
        period = SeriesCrossDetector.readInt(values, SeriesCrossDetector.PERIOD_KEY, DEFAULT_PERIOD);
    }

    @Override public void store(IndicatorParameters values) {
        values.putInt(SeriesCrossDetector.PERIOD_KEY, period);
    }
}
