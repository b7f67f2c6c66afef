package trader.common.data;

import jclient.MarketDataContract;

/**
 * Receives the details of a contract, or the error that stopped them.
 */
public interface ContractDetailsListener
{
    void onContractDetails(MarketDataContract contract);

    void onError(String message);
}
