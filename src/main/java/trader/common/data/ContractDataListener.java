package trader.common.data;

import jclient.Contract2;

/**
 * Receives the data of a contract, or the error that stopped it.
 */
public interface ContractDataListener
{
    void onContract(Contract2 contract);

    void onError(String message);
}
