package talrenex;

import java.util.Objects;

/**
 * Identifies the trades of one account in one contract; two keys of the same account code and
 * conid are equal.
 */
public final class TradeKey {
    private final String m_account;
    private final int m_conid;

    public TradeKey(String account, int conid) {
        m_account = account == null ? "" : account;
        m_conid = conid;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof TradeKey && m_conid == ((TradeKey) obj).m_conid
                && m_account.equals(((TradeKey) obj).m_account);
    }

    @Override
    public int hashCode() {
        return Objects.hash(m_account, m_conid);
    }

    @Override
    public String toString() {
        return m_account + ":" + m_conid;
    }
}
