package trader.common.data;

import jclient.MarketDataContract;

import jutils.ErrorLog;

/**
 * Receives a contract as it loads or changes, or the error that stopped it. A listener implements
 * onContract or onItemUpdated; each one falls back on the other. An error or a message is logged
 * unless the listener handles it.
 */
public interface ContractListener extends LoadCallback
{
    @Override
    default void onContract(MarketDataContract contract)
    {
        onItemUpdated(contract);
    }

    default void onItemUpdated(MarketDataContract contract)
    {
        onContract(contract);
    }

    default void onError(String message)
    {
        ErrorLog.warn(message);
    }

    /** A failed load; handled as an error unless the listener says otherwise. */
    default void onFailure(String message)
    {
        onError(message);
    }

    /** A message about the load that is not an error; logged unless the listener handles it. */
    default void onMessage(String message)
    {
        ErrorLog.logInfo(message);
    }
}
