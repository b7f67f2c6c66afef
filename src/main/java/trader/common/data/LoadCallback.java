package trader.common.data;

import jclient.Contract2;

/**
 * Is told when a contract has loaded its details.
 */
public interface LoadCallback
{
    void onContract(Contract2 contract);
}
