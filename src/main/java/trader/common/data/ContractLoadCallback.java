package trader.common.data;

import jclient.Contract2;

/**
 * Is told when a contract has loaded, or why it could not.
 */
public interface ContractLoadCallback
{
    void onContractLoaded(Contract2 contract);

    void onLoadFailed(String error);
}
