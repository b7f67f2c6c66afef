package jclient;

/**
 * Records what happens to the market data subscriptions of the contracts it is registered with.
 */
public interface SubscriptionLog {
    /** The contract's subscriptions changed: the event names how. */
    void log(MarketDataContract contract, String event);
}
