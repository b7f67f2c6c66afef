package com.ib.support.indicator;

/**
 * Something an indicator can take as input.
 */
public interface IndicatorInput {

    /** The value an indicator sees where the input has none. */
    double getDefaultValue();

    /** True when the input is offered to the user. */
    boolean isSelectable();
}
