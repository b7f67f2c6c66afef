package trader.common.data;

import jclient.MarketDataContract;

/**
 * Receives the contracts of symbols once they have loaded.
 */
public interface ContractsListener
{
    void onSymbolsLoaded(MarketDataContract[] contracts);
}
