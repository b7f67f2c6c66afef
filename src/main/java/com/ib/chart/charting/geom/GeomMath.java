package com.ib.chart.charting.geom;

/**
 * Arithmetic of screen geometry.
 */
public final class GeomMath {

    private GeomMath() {
    }

    /** The value, moved into the bounds when it lies outside them. */
    public static double clamp(double value, double min, double max) {
        return Math.max(min, Math.min(max, value));
    }
}
