package trader.common.data;

import jclient.MarketDataContract;

/**
 * Is told when a contract has loaded, or why it could not.
 */
public interface LoadListener
{
    void onContractLoaded(MarketDataContract contract);

    void onContractError(String reason);
}
