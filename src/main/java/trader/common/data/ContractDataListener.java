package trader.common.data;

import jclient.MarketDataContract;

/**
 * Receives the data of a contract, or the error that stopped it.
 */
public interface ContractDataListener
{
    void onContract(MarketDataContract contract);

    void onError(String message);
}
