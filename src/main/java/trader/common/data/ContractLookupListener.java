package trader.common.data;

import jclient.MarketDataContract;

/**
 * Is told whether a symbol or contract id was found.
 */
public interface ContractLookupListener
{
    void contractFound(MarketDataContract contract);

    void contractNotFound(String symbolOrConId);
}
