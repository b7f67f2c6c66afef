package feature.destination;

/**
 * How an order reaches its market: routed by the smart router, or sent straight to one exchange.
 */
public enum DestinationType {
    SMART,
    DIRECT
}
