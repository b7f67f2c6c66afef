package trader.common.data;

import jclient.MarketDataContract;

/**
 * Is told when the data that a window subscribed to has arrived.
 */
public interface DataCallback
{
    /** The contract, now with its details. */
    void onData(MarketDataContract contract);
}
