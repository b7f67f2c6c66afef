package jclient;

/**
 * The market data subscriptions of the trading session; the batch keeps the quotes of a set of
 * securities subscribed together.
 */
public class MarketDataSubscriptions {
    private final SubscriptionBatch m_batch = new SubscriptionBatch();

    public SubscriptionBatch getBatch() {
        return m_batch;
    }
}
