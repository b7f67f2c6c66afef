package jclient.order;

/**
 * What an order size is worked out for: an order that is sent, or one that is only shown.
 */
public enum CalculationIntent {
    /** The order is sent. */
    SUBMIT,
    /** The order is only shown, as in a ticket being filled in. */
    DISPLAY
}
