package com.ib.support.indicator;

/**
 * The instance of an indicator on a chart, handed in by the chart.
 */
public interface IndicatorContext {

    /** Returns the parameters of the instance. */
    IndicatorParameters getParameters();
}
