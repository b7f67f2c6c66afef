package trader.common.data;

import jclient.Contract2;

/**
 * Receives the details of a contract, or the error that stopped them.
 */
public interface ContractDetailsListener
{
    void onContractDetails(Contract2 contract);

    void onError(String message);
}
