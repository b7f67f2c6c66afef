package com.ib.chart.spreadanalyzer.gui;

import org.jfree.data.Range;

/**
 * Counts the points inside the domain range shown that have a finite value, so that a range axis
 * is fitted to what is drawn.
 */
class RescaleRangeFilter implements DisplayAreas.PointFilter {
    final BaseSpreadChart<?, ?, ?> owner;
    final Range range;

    RescaleRangeFilter(BaseSpreadChart<?, ?, ?> owner, Range range) {
        this.owner = owner;
        this.range = range;
    }

    @Override
    public boolean accepts(double x, double y) {
        return range.contains(x) && !Double.isNaN(y) && !Double.isInfinite(y);
    }
}
