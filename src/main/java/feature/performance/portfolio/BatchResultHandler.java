/*
 * Receives a batch of reference contracts, stores them on the owning model as a read-only list,
 * and then fires REFERENCE_CONTRACT_INIT.
 */
package feature.performance.portfolio;

import java.util.Arrays;
import java.util.Collections;

import jclient.Contract;

import elrelin.batch.ContractBatchListener;

class BatchResultHandler implements ContractBatchListener
{
	final PortfolioPerformanceModel owner;

	BatchResultHandler(PortfolioPerformanceModel model)
	{
		owner = model;
	}

	@Override
	public void onContracts(Contract[] contracts)
	{
		// Arrays.asList wraps the array without copying it. The list is stored before the event
		// fires, so listeners can read it.
		PortfolioPerformanceModel.setReferenceContracts(owner, Collections.unmodifiableList(Arrays.asList(contracts)));
		PortfolioPerformanceModel.fireEvent(owner, PortfolioPerformanceEvent.Type.REFERENCE_CONTRACT_INIT);
	}
}
