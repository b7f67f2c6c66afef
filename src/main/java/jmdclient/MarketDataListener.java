package jmdclient;

/**
 * A window or subscriber that market data is registered for.
 */
public interface MarketDataListener {
}
