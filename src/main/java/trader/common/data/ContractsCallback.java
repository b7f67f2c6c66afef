package trader.common.data;

import jclient.MarketDataContract;

/**
 * Receives the contracts that a request found.
 */
public interface ContractsCallback
{
    void onContracts(MarketDataContract[] contracts);
}
