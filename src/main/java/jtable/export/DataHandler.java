package jtable.export;

/**
 * Goes on with an export once the market data of its rows is loaded.
 */
public interface DataHandler {
    void onMarketDataReady();
}
