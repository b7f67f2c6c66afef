package jclient;

/**
 * The trading side of the session: the market data that its windows keep subscribed.
 */
public class TradeSession {
    private final MarketDataSubscriptions m_subscriptions = new MarketDataSubscriptions();

    public MarketDataSubscriptions getSubscriptions() {
        return m_subscriptions;
    }
}
