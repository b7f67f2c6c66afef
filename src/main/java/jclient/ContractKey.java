package jclient;

/** Identifies a contract by its id and exchange. */
public class ContractKey implements TagKey {
    public static final ContractKey EMPTY = new ContractKey(0, null);

    private final int m_conid;
    private final String m_exchange;

    public ContractKey(int conid, String exchange) {
        m_conid = conid;
        m_exchange = exchange;
    }

    public int getConid() {
        return m_conid;
    }

    public String getExchange() {
        return m_exchange;
    }

    /** The key as one value: the contract id, with the exchange when there is one. */
    public String getValue() {
        return toString();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ContractKey)) {
            return false;
        }
        ContractKey k = (ContractKey) o;
        return k.m_conid == m_conid && (m_exchange == null ? k.m_exchange == null : m_exchange.equals(k.m_exchange));
    }

    @Override
    public int hashCode() {
        return m_conid * 31 + (m_exchange == null ? 0 : m_exchange.hashCode());
    }

    @Override
    public String toString() {
        return m_exchange == null ? String.valueOf(m_conid) : m_conid + "@" + m_exchange;
    }
}
