package jclient;

/**
 * Marks an object that follows market events of a contract, such as volume; it is registered
 * with the contract's market data for the event types it wants.
 */
public interface MarketEventListener {
}
