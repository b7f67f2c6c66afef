package com.ib.chart.spreadanalyzer.gui;

import javax.swing.Spring;

/**
 * A spring fixed at a coordinate of the drawn chart, computed each time it is read, so that
 * controls laid out against it follow the chart. Setting its value has no effect.
 */
abstract class CoordinateValue extends Spring {

    @Override
    public abstract int getValue();

    @Override
    public int getMinimumValue() {
        return getValue();
    }

    @Override
    public int getPreferredValue() {
        return getValue();
    }

    @Override
    public int getMaximumValue() {
        return getValue();
    }

    /** The value follows the chart, so it cannot be set. */
    @Override
    public void setValue(int value) {
    }
}
