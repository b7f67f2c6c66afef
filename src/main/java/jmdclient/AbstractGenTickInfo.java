package jmdclient;

/**
 * Bookkeeping of the subscribers of generic ticks.
 */
public abstract class AbstractGenTickInfo {
    /** What the market data connection must do after a subscriber was added or removed. */
    public enum SubscriberAction {
        /** The tick was already subscribed, or is still wanted by others. */
        NO_CHANGE,
        /** The first subscriber: the tick must be subscribed. */
        SUBSCRIBE,
        /** The last subscriber left: the tick must be unsubscribed. */
        UNSUBSCRIBE
    }
}
