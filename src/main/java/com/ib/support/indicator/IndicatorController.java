package com.ib.support.indicator;

/**
 * Controls an indicator instance on a chart on behalf of the indicator; the chart asks the
 * indicator for one.
 */
public interface IndicatorController {
}
