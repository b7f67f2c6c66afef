package trader.common.data;

import jclient.Contract2;

/**
 * Receives the answer to a contract request.
 */
public interface ContractRequestListener
{
    void onContractReceived(Contract2 contract);

    void onRequestFailed(String error);
}
