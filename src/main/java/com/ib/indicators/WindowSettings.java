package com.ib.indicators;

import com.ib.support.indicator.IndicatorParameters;
import com.ib.support.indicator.SeriesCrossDetector;

/**
 * The number of bars in a rolling window.
 */
public class WindowSettings implements ParameterSettings {
    public static final String LENGTH_KEY = "length";
    public static final int DEFAULT_LENGTH = 20;

    private int length = DEFAULT_LENGTH;

    public WindowSettings(int length) {
        this.length = length;
    }

    public WindowSettings(IndicatorParameters values) {
        load(values);
    }

    public int getLength() {
        return length;
    }

    @Override public void load(IndicatorParameters values) {
        length = SeriesCrossDetector.readInt(values, LENGTH_KEY, DEFAULT_LENGTH);
    }

    @Override public void store(IndicatorParameters values) {
        values.putInt(LENGTH_KEY, length);
    }
}
