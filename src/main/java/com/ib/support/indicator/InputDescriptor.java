package com.ib.support.indicator;

/**
 * Describes an input of an indicator: what the chart feeds into it.
 */
public final class InputDescriptor {
    /** The bars of the chart's contract. */
    public static final InputDescriptor CONTRACT = new InputDescriptor("Contract");
    /** The output of another indicator that is not shown on its own. */
    public static final InputDescriptor HIDDEN_INDICATOR = new InputDescriptor("Indicator");

    private final String name;

    public InputDescriptor(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override public String toString() {
        return name;
    }
}
