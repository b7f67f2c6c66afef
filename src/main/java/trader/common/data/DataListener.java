package trader.common.data;

import jclient.MarketDataContract;

/**
 * Receives the contracts of the clients that a request found.
 */
public interface DataListener
{
    void onClientsReceived(MarketDataContract[] clients);
}
