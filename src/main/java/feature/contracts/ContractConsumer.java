package feature.contracts;

import jclient.Contract2;

/**
 * Takes the data of contracts as it arrives.
 */
public interface ContractConsumer {

	/** The contract's data arrived or changed. */
	void onData(Contract2 contract);
}
