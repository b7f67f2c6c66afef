package trader.common.data;

import jclient.MarketDataContract;

/**
 * Is told when a contract has loaded, or why it could not.
 */
public interface ContractLoadCallback
{
    void onContractLoaded(MarketDataContract contract);

    void onLoadFailed(String error);
}
