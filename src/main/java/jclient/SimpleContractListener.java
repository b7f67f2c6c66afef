package jclient;

import jutils.ErrorLog;

/**
 * A listener that keeps a contract's updates coming for its owner and logs each load.
 */
public class SimpleContractListener implements ContractListener {
    private final Class<?> m_owner;

    public SimpleContractListener(Class<?> owner) {
        m_owner = owner;
    }

    @Override
    public void onLoaded(MarketDataContract contract, ContractInfo info, ClientContext row) {
        ErrorLog.log(m_owner.getSimpleName() + ": loaded " + contract);
    }
}
