package com.ib.chart.spreadanalyzer.gui;

import org.jfree.data.Range;

/**
 * Counts the points inside the domain range that new range bounds were worked out for.
 */
class UpdateRangeFilter implements DisplayAreas.PointFilter {
    final BaseSpreadChart<?, ?, ?> owner;
    final Range range;

    UpdateRangeFilter(BaseSpreadChart<?, ?, ?> owner, Range range) {
        this.owner = owner;
        this.range = range;
    }

    @Override
    public boolean accepts(double x, double y) {
        return range.contains(x);
    }
}
