package trader.common.data;

import jclient.Contract2;

/**
 * Receives the contracts that a request found.
 */
public interface ContractsCallback
{
    void onContracts(Contract2[] contracts);
}
