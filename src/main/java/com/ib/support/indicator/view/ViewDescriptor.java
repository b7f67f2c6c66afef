package com.ib.support.indicator.view;

/**
 * The view an indicator is drawn in: its kind or mode, the reference value of its axis
 * (Double.MAX_VALUE for none), and whether it has a pane of its own.
 */
public final class ViewDescriptor {
    private final Enum<?> mode;
    private final double referenceValue;
    private final boolean separatePane;

    public ViewDescriptor(Enum<?> mode, double referenceValue, boolean separatePane) {
        this.mode = mode;
        this.referenceValue = referenceValue;
        this.separatePane = separatePane;
    }

    public Enum<?> getMode() {
        return mode;
    }

    public double getReferenceValue() {
        return referenceValue;
    }

    public boolean isSeparatePane() {
        return separatePane;
    }
}
