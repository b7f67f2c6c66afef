package com.ib.chart.charting.plot;

/**
 * The marker of a target price on a plot.
 */
public final class TargetPriceMarker {
    private TargetPriceMarker() {
    }

    /** The parts of the marker that a plot draws: the line at the price and its label. */
    public enum Element {
        LINE,
        LABEL
    }
}
