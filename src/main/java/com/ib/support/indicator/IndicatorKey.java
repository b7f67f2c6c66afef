package com.ib.support.indicator;

/**
 * The name of an indicator together with its label.
 */
public final class IndicatorKey {
    private final String name;
    private final String label;

    public IndicatorKey(String name, String label) {
        this.name = name;
        this.label = label;
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }
}
