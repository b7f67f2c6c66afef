package elradex;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import jalrotor.PortfolioType;

import jclient.AppContext;

import jfix.AllocationAccount;

/**
 * A named portfolio whose positions are shown in a fixed order: by symbol, then by account.
 */
public class PositionSorter extends PortfolioKey {
    private final String m_name;
    private final Map<Integer, Decimals> m_entries = new ConcurrentHashMap<Integer, Decimals>();
    private final Set<String> m_accounts = new CopyOnWriteArraySet<String>();

    public PositionSorter(PortfolioType type, String name) {
        super(type);
        m_name = name;
    }

    public String getName() {
        return m_name;
    }

    static AppContext getContext() {
        return AppContext.getInstance();
    }

    /** The filter of the accounts whose positions the portfolio shows: the portfolio itself. */
    static PositionSorter getAccountFilter(PositionSorter portfolio) {
        return portfolio;
    }

    /** Shows the positions of these accounts only; an empty set shows every account. */
    void setAccounts(Set<String> accountIds) {
        m_accounts.clear();
        m_accounts.addAll(accountIds);
    }

    /** Whether the portfolio shows the positions of the account. */
    public boolean contains(AllocationAccount account) {
        return account != null && (m_accounts.isEmpty() || m_accounts.contains(account.getId()));
    }

    /** The position of the contract; null when the portfolio has none. */
    public Decimals getEntry(int conid) {
        return m_entries.get(conid);
    }

    public Decimals getItem(int conid) {
        return getEntry(conid);
    }

    /** Keeps the position of the contract, or drops it for null. */
    public void setEntry(int conid, Decimals position) {
        if (position == null) {
            m_entries.remove(conid);
        } else {
            m_entries.put(conid, position);
        }
    }

    /** Whether the portfolio holds a position other than zero in the contract. */
    public boolean hasPosition(int conid) {
        Decimals entry = getEntry(conid);
        return entry != null && Decimals.isNonZero(entry.getQuantity());
    }

    /** Orders positions by symbol, then account; positions without a symbol come last. */
    static int compare(Decimals first, Decimals second) {
        int result = compareText(first.getSymbol(), second.getSymbol());
        return result != 0 ? result : compareText(first.getAccount(), second.getAccount());
    }

    private static int compareText(String first, String second) {
        if (first == null) {
            return second == null ? 0 : 1;
        }
        return second == null ? -1 : first.compareTo(second);
    }
}
