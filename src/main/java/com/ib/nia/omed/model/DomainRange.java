package com.ib.nia.omed.model;

/**
 * The range of strikes that the model curves are shown over.
 */
public final class DomainRange {

    /** How the range is chosen. */
    public enum Mode {
        /** Every strike of the expiry */
        FULL,
        /** The strikes whose options have loaded volatilities */
        OPTIONS_LOADED
    }

    private DomainRange() {
    }
}
