package com.ib.chart.spreadanalyzer.gui;

import com.ib.chart.charting.axis.ChartValueAxis;

/**
 * The look that the spread charts give their value axes: no line, no tick marks, and a range
 * that need not reach zero.
 */
final class AxisStyles {
    private AxisStyles() {
    }

    static void applyDefaults(ChartValueAxis axis) {
        axis.setAutoRangeIncludesZero(false);
        axis.setAxisLineVisible(false);
        axis.setTickMarksVisible(false);
    }
}
