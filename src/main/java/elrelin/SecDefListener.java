package elrelin;

import jclient.MarketDataContract;
import jclient.ContractRequest;
import jclient.ProcessListener;
import jclient.RequestContext;

/**
 * Hears the definitions that answer contract requests: each answer, those of the main contract of
 * a request, and the contract that the next answer stands in for. Only an active listener is
 * told.
 */
public interface SecDefListener extends ProcessListener
{
	void onMainContractSecDefs(ContractRequest request, SecDefList secDefs, RequestContext context);

	void setPendingContract(MarketDataContract contract, ProcessEvent event);

	boolean isActive();
}
