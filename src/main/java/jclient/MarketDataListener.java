package jclient;

/**
 * Told of the market data of the contracts it subscribed to. A listener overrides either method.
 */
public interface MarketDataListener {
    default void onMarketEvent(MarketEvent event) {
    }

    /** New data arrived; by default it is passed on as a market event. */
    default void onMarketData(MarketDataEvent event) {
        onMarketEvent(event);
    }
}
