package com.ib.indicators;

/**
 * Where the title of an indicator is shown, handed in by the chart.
 */
public interface IndicatorContext {
}
