package jclient;

import elrelin.DialogHost;

/**
 * The session of a contract definition dialog: the order creator it serves, the page key of the
 * contract being defined and whether market data is requested for the legs.
 */
public class OrderSession {
    private final OrderCreator m_creator;
    private final DialogHost m_host;
    private volatile PageKey m_contractKey;
    private volatile boolean m_requestMarketForLegs;

    /**
     * @param creator the order creator that the dialog defines a contract for, or null
     * @param host the host of the dialog, which it takes its settings from
     */
    public OrderSession(OrderCreator creator, PageKey contractKey, boolean requestMarketForLegs, DialogHost host) {
        m_creator = creator;
        m_contractKey = contractKey;
        m_requestMarketForLegs = requestMarketForLegs;
        m_host = host;
    }

    public OrderCreator getOrderCreator() {
        return m_creator;
    }

    /** The host of the dialog, with its settings. */
    public DialogHost getSettings() {
        return m_host;
    }

    public PageKey getContractKey() {
        return m_contractKey;
    }

    public void setContractKey(PageKey key) {
        m_contractKey = key;
    }

    public void setRequestMarketForLegs(boolean request) {
        m_requestMarketForLegs = request;
    }
}
