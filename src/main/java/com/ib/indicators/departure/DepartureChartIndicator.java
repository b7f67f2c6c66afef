/*
 * Describes the Departure Chart to the indicator framework: one bar-type output on a shared axis,
 * two hidden indicator inputs, and DepartureBaseIndicator as the class that computes the values.
 * The title names each child moving average with its period, and the settings are the shared
 * IndicatorConfig.DEFAULT, since the configurable values sit in the child settings.
 */
package com.ib.indicators.departure;

import com.ib.indicators.IndicatorConfig;
import com.ib.indicators.IndicatorContext;
import com.ib.indicators.SharedPlottingIndicator;
import com.ib.support.indicator.IndicatorOutput;
import com.ib.support.indicator.IndicatorKey;
import com.ib.support.indicator.IndicatorPanel;
import com.ib.support.indicator.IndicatorSettings;
import com.ib.support.indicator.InputDescriptor;
import com.ib.support.indicator.OutputDescriptor;
import com.ib.support.indicator.SeriesCrossDetector;
import com.ib.support.indicator.ViewTypes;
import com.ib.support.indicator.view.ViewDescriptor;

import ji18n.Language;

/**
 * Departure Chart
 */
public class DepartureChartIndicator extends SharedPlottingIndicator<IndicatorConfig> {
    /**
     * This is a single output, drawn as bars in column 1 and keyed by the indicator's name and
     * label.
     */
    @Override public IndicatorOutput[] outputs() { return new IndicatorOutput[] { new IndicatorOutput(new IndicatorKey(getName(), getLabel())).setColumn(1).setOutputType(OutputDescriptor.OutputType.BAR) }; }
    @Override public String getName() { return Language.get("Departure_Chart"); }
    @Override public boolean usesSharedAxis() { return true; }
    /**
     * Both inputs are hidden indicators, and the calculator subtracts the second from the first.
     */
    @Override public InputDescriptor[] getInputDescriptors() { return new InputDescriptor[] { InputDescriptor.HIDDEN_INDICATOR, InputDescriptor.HIDDEN_INDICATOR }; }

    @Override public String getCalculatorClass() { return DepartureBaseIndicator.class.getName(); }
    /**
     * The panel is a generic DepartureSeriesIndicator, so it edits MacdSettings rather than this
     * class's IndicatorConfig.
     */
    @Override public IndicatorPanel createPanel() { return new DepartureSeriesIndicator<>(); }

    @Override public String getTitle(String val, IndicatorSettings settings) { return composeTitle(0, val, settings); }
    @Override public ViewDescriptor getViewDescriptor() { return createViewDescriptor(ViewTypes.DEFAULT, Double.MAX_VALUE); }

    /**
     * The title uses child 0 as the fast average and child 1 as the slow one, e.g.
     * "Label(EMA(12)-SMA(26)) 1.5". A settings object with fewer than two children would fail on
     * these array reads.
     */
    @Override protected String buildTitle(int barNum, String val, IndicatorSettings settings, IndicatorContext am) {
        final String typeName = getLabel();
        IndicatorSettings fastMA = settings.getChildren()[0];
        String fastPeriod = "" + SeriesCrossDetector.getPeriod(fastMA);
        IndicatorSettings slowMA = settings.getChildren()[1];
        String slowPeriod = "" + SeriesCrossDetector.getPeriod(slowMA);
        final String fastMAName = fastMA.getDescriptor().getName();
        final String slowMAName = slowMA.getDescriptor().getName();
        return typeName + "(" + fastMAName + "(" + fastPeriod + ")-" + slowMAName + "(" + slowPeriod + ")) " + val;
    }

    @Override public IndicatorConfig createSettings(IndicatorSettings input) {
        // The input is ignored, so every instance shares the same default config object.
        return IndicatorConfig.DEFAULT;
    }
}
