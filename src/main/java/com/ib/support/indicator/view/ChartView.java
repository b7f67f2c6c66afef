package com.ib.support.indicator.view;

import com.ib.support.indicator.ScaleMode;

/**
 * How an indicator is drawn: its scaling, the reference value of its axis (Double.MAX_VALUE for
 * none), and whether it has a pane of its own.
 */
public final class ChartView {
    private final ScaleMode scaleMode;
    private final double referenceValue;
    private final boolean separatePane;

    public ChartView(ScaleMode scaleMode, double referenceValue, boolean separatePane) {
        this.scaleMode = scaleMode;
        this.referenceValue = referenceValue;
        this.separatePane = separatePane;
    }

    public ScaleMode getScaleMode() {
        return scaleMode;
    }

    public double getReferenceValue() {
        return referenceValue;
    }

    public boolean isSeparatePane() {
        return separatePane;
    }
}
