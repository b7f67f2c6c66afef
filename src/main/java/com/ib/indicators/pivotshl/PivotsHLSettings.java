/*
 * Holds the two window widths for pivot detection, read from and written to indicator parameters
 * under the highWindow and lowWindow keys, with 10 as the default for each.
 */
package com.ib.indicators.pivotshl;

import com.ib.indicators.ParameterSettings;
import com.ib.support.indicator.IndicatorParameters;
import com.ib.support.indicator.SeriesCrossDetector;

public class PivotsHLSettings implements ParameterSettings {
    public static final String HIGH_WINDOW_KEY = "highWindow",
            LOW_WINDOW_KEY = "lowWindow";
    public static final int
            DEFAULT_HIGH_WINDOW = 10,
            DEFAULT_LOW_WINDOW = 10;
    private int highWindow = DEFAULT_HIGH_WINDOW;
    private int lowWindow = DEFAULT_LOW_WINDOW;

    public int getHighWindow() {
        return highWindow;
    }

    public int getLowWindow() {
        return lowWindow;
    }

    public void setHighWindow(int highWindow) {
        this.highWindow = highWindow;
    }

    public void setLowWindow(int lowWindow) {
        this.lowWindow = lowWindow;
    }

    public PivotsHLSettings() {
        this(null);
    }

    /**
     * Both constructors go through load, so the field initializers are overwritten at once; the
     * no-argument form passes null parameters.
     */
    public PivotsHLSettings(IndicatorParameters values) {
        load(values);
    }

    @Override
    public void load(IndicatorParameters values) {
        highWindow = SeriesCrossDetector.readInt(values, HIGH_WINDOW_KEY, DEFAULT_HIGH_WINDOW);
        lowWindow = SeriesCrossDetector.readInt(values, LOW_WINDOW_KEY, DEFAULT_LOW_WINDOW);
    }

    @Override
    public void store(IndicatorParameters values) {
        // Writes under the same keys load reads, so storing then loading gives back the same
        // widths.
        values.putInt(HIGH_WINDOW_KEY, highWindow);
        values.putInt(LOW_WINDOW_KEY, lowWindow);
    }
}
