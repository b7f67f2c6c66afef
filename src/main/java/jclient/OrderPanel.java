package jclient;

/**
 * The record of the instrument that an order panel trades.
 */
public interface OrderPanel extends InstrumentRecord {
	Contract2 getContract();
}
