package feature.contracts;

import jclient.MarketDataContract;

/**
 * Takes the data of contracts as it arrives.
 */
public interface ContractConsumer {

	/** The contract's data arrived or changed. */
	void onData(MarketDataContract contract);
}
