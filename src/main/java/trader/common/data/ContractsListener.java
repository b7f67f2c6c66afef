package trader.common.data;

import jclient.Contract2;

/**
 * Receives the contracts of symbols once they have loaded.
 */
public interface ContractsListener
{
    void onSymbolsLoaded(Contract2[] contracts);
}
