/*
 * A settings panel for departure-style indicators that builds on ConstructedIndicator with
 * MacdSettings. It sets line thickness per output index and leaves updateSettingsFromFields empty,
 * so the fields in this class write nothing back to the settings.
 */
package com.ib.indicators.departure;

import com.ib.indicators.constructed.ConstructedIndicator;
import com.ib.indicators.macd.MacdSettings;
import com.ib.support.indicator.IndicatorSettings;
import com.ib.support.indicator.PanelContext;
import com.ib.support.indicator.PlotBuilder;

import java.util.concurrent.atomic.AtomicBoolean;

public class DepartureSeriesIndicator<TSettings extends MacdSettings> extends ConstructedIndicator<TSettings> {
    /**
     * The settings are created from null input, so they take MacdSettings defaults, cast unchecked
     * to TSettings.
     */
    @Override protected TSettings createSettings() { return (TSettings) new MacdSettings(null); }
    @Override public void updateSettingsFromFields(IndicatorSettings values, boolean validate, AtomicBoolean valid) { }

    @Override protected void configurePlot(PanelContext panelContext, PlotBuilder plotBuilder, int nOutput) {
        super.configurePlot(panelContext, plotBuilder, nOutput);
        // Outputs 0 and 1 get thickness 10 and 20, and any other index keeps what the base
        // configurePlot set.
        switch (nOutput) {
            case 0: plotBuilder.setThickness(10); break;
            case 1: plotBuilder.setThickness(20); break;
        }
    }
}
