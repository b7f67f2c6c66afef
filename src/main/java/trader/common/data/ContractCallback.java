package trader.common.data;

import jclient.MarketDataContract;

/**
 * Receives the contract that was requested, or the reason it could not be had. A callback
 * implements onError or onFailure; each one falls back on the other.
 */
public interface ContractCallback
{
    void onContract(MarketDataContract contract);

    default void onError(String message)
    {
        onFailure(message);
    }

    default void onFailure(String message)
    {
        onError(message);
    }
}
