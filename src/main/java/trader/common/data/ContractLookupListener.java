package trader.common.data;

import jclient.Contract2;

/**
 * Is told whether a symbol or contract id was found.
 */
public interface ContractLookupListener
{
    void contractFound(Contract2 contract);

    void contractNotFound(String symbolOrConId);
}
