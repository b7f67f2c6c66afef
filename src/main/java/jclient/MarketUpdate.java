package jclient;

/** An update of a contract's market data, as handed to record listeners. */
public interface MarketUpdate {
    MarketDataContract getContract();
}
