package trader.common.data;

import jclient.MarketDataContract;

/**
 * Takes contracts one at a time, or the error that stopped them.
 */
public interface ContractConsumer
{
    void onContract(MarketDataContract contract);

    void onError(String message);
}
