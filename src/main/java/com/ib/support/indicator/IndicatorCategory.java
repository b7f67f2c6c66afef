package com.ib.support.indicator;

/**
 * The groups in which indicators and their inputs are offered.
 */
public enum IndicatorCategory {
    PRICE
}
