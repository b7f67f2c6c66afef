package jclient;

/**
 * How a row without market data stands to a subscription.
 */
public final class DataNotAvailableRenderer {
    private DataNotAvailableRenderer() {
    }

    /** Whether the market data of a row is subscribed, could be, or is not allowed. */
    public enum SubscriptionPossibility {
        SUBSCRIBED,
        AVAILABLE,
        RESTRICTED
    }
}
