package trader.common.data;

import jclient.Contract2;

/**
 * Receives the contract that was requested, or the reason it could not be had. A callback
 * implements onError or onFailure; each one falls back on the other.
 */
public interface ContractCallback
{
    void onContract(Contract2 contract);

    default void onError(String message)
    {
        onFailure(message);
    }

    default void onFailure(String message)
    {
        onError(message);
    }
}
