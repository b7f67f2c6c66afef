package trader.common.data;

import jclient.MarketDataContract;

/**
 * Is told when a contract has loaded its details.
 */
public interface LoadCallback
{
    void onContract(MarketDataContract contract);
}
