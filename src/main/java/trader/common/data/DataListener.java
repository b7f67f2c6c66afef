package trader.common.data;

import jclient.Contract2;

/**
 * Receives the contracts of the clients that a request found.
 */
public interface DataListener
{
    void onClientsReceived(Contract2[] clients);
}
