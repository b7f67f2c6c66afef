package trader.common.data;

import jclient.MarketDataContract;

/**
 * Receives contracts one at a time. A listener implements one of the methods; the others lead
 * to it.
 */
public interface ContractReceiver
{
    default void apply(MarketDataContract contract)
    {
        onContract(contract);
    }

    default void onContract(MarketDataContract contract)
    {
        onDataReceived(contract);
    }

    default void onDataReceived(MarketDataContract contract)
    {
        onDataChanged(contract);
    }

    default void onDataChanged(MarketDataContract contract)
    {
        onChanged(contract);
    }

    default void onChanged(MarketDataContract contract)
    {
        onData(contract);
    }

    default void onData(MarketDataContract contract)
    {
        apply(contract);
    }
}
