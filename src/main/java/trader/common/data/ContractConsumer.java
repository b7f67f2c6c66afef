package trader.common.data;

import jclient.Contract2;

/**
 * Takes contracts one at a time, or the error that stopped them.
 */
public interface ContractConsumer
{
    void onContract(Contract2 contract);

    void onError(String message);
}
