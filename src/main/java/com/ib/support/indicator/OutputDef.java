package com.ib.support.indicator;

/**
 * The label shown for an output and the key it is stored under.
 */
public final class OutputDef {
    private final String label;
    private final String key;

    public OutputDef(String label, String key) {
        this.label = label;
        this.key = key;
    }

    public String getLabel() {
        return label;
    }

    public String getKey() {
        return key;
    }
}
