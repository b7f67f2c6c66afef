package com.ib.chart.spreadanalyzer.gui;

/**
 * The graphs that a sub-plot of the dual expiry chart shows.
 */
public final class SubPlotGUIDef {
    private SubPlotGUIDef() {
    }

    /** A graph of a sub-plot: the series of the near or of the far expiration; near sorts first. */
    public enum GraphDef {
        EXPIRATION_NEAR,
        EXPIRATION_FAR
    }
}
