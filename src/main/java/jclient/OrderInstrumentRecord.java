package jclient;

/**
 * The record of the instrument that an order panel trades.
 */
public interface OrderInstrumentRecord extends InstrumentRecord {
	MarketDataContract getContract();
}
