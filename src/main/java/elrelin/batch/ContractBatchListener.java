package elrelin.batch;

import jclient.Contract;

/**
 * Hears the contracts that a batch request found, in the order asked.
 */
public interface ContractBatchListener
{
	void onContracts(Contract[] contracts);
}
