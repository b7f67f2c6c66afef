package feature.details.order.components;

/**
 * How much of an order a one-line description shows.
 */
public enum OrderLineFormat {
    /** Side, quantity, contract and price. */
    SHORT,
    /** All details of the order. */
    LONG
}
