package jcolumn;

import jclient.MarketDataContract;

/**
 * A row as the decorators of a contract cell see it.
 */
public interface Row extends ContractContext {

	MarketDataContract contract();

	MarketDataContract getContract();
}
