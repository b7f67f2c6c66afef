package trader.common.data;

import jclient.MarketDataContract;

/**
 * Receives the answer to a contract request.
 */
public interface ContractRequestListener
{
    void onContractReceived(MarketDataContract contract);

    void onRequestFailed(String error);
}
