/*
 * Orders Double values for the model by delegating each comparison to
 * ErrorLog.compareWithTolerance with a tolerance fixed at construction.
 */
package feature.optionselector;

import java.util.Comparator;

import jutils.ErrorLog;

/**
 * Compares doubles using the given tolerance.
 */
class ToleranceComparator implements Comparator<Double> {
    final double tolerance;
    final OptionSelectorModel owner;

    ToleranceComparator(OptionSelectorModel parent, double d) {
        owner = parent;

        tolerance = d;
    }

    @Override
    public int compare(Double aDouble, Double aDouble1) {
        // Both arguments are unboxed, so a null Double throws NullPointerException.
        return ErrorLog.compareWithTolerance(aDouble.doubleValue(), aDouble1.doubleValue(), tolerance);
    }
}
