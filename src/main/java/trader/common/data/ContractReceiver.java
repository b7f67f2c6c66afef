package trader.common.data;

import jclient.Contract2;

/**
 * Receives contracts one at a time. A listener implements one of the methods; the others lead
 * to it.
 */
public interface ContractReceiver
{
    default void apply(Contract2 contract)
    {
        onContract(contract);
    }

    default void onContract(Contract2 contract)
    {
        onDataReceived(contract);
    }

    default void onDataReceived(Contract2 contract)
    {
        onDataChanged(contract);
    }

    default void onDataChanged(Contract2 contract)
    {
        onChanged(contract);
    }

    default void onChanged(Contract2 contract)
    {
        onData(contract);
    }

    default void onData(Contract2 contract)
    {
        apply(contract);
    }
}
