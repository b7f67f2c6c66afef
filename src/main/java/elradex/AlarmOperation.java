package elradex;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import calvarel.ia.PortfolioIf;

import feature.configure.ColoredAccount;

import talrenex.AccountKey;

/**
 * The real portfolio that risk alarms watch: the positions of every account, kept current by the
 * position feed while the operation is active.
 */
public class AlarmOperation implements PortfolioIf {
    private final String m_name;
    private final Map<AccountKey, AccountPositions> m_accounts = new LinkedHashMap<AccountKey, AccountPositions>();
    private volatile boolean m_active = true;

    public AlarmOperation(String name) {
        m_name = name;
    }

    public boolean isActive() {
        return m_active;
    }

    /** Stops the operation; a stopped operation is replaced by a new one. */
    void deactivate() {
        m_active = false;
    }

    public synchronized List<AccountPositions> getAccounts() {
        return new ArrayList<AccountPositions>(m_accounts.values());
    }

    /** Stores the position in its account, adding the account on its first position. */
    public synchronized void update(Decimals position) {
        getOrCreate(ColoredAccount.of(position.getAccount())).update(position);
    }

    /** The positions of the account; null when the portfolio holds none of it. */
    public synchronized AccountPositions find(String accountId) {
        return m_accounts.get(new AccountKey(accountId));
    }

    /** The positions of the account, added empty when the portfolio holds none of it yet. */
    public synchronized AccountPositions getOrCreate(ColoredAccount account) {
        AccountKey key = new AccountKey(account.getName());
        AccountPositions positions = m_accounts.get(key);
        if (positions == null) {
            positions = new AccountPositions(key);
            m_accounts.put(key, positions);
        }
        return positions;
    }

    @Override
    public String getName() {
        return m_name;
    }

    @Override
    public boolean isReal() {
        return true;
    }

    @Override
    public boolean isAccountSpecific() {
        return m_accounts.size() == 1;
    }

    @Override
    public boolean hasPosition(int conid, String tickerId) {
        return Decimals.isNonZero(getPositionSize(conid, tickerId));
    }

    @Override
    public synchronized double getPositionSize(int conid, String tickerId) {
        double size = 0.0;
        for (AccountPositions account : m_accounts.values()) {
            Decimals position = account.find(tickerId, null);
            if (position != null && Decimals.isDefined(position.getQuantity())) {
                size += position.getQuantity();
            }
        }
        return size;
    }

    @Override
    public synchronized boolean hasOpenPosition() {
        for (AccountPositions account : m_accounts.values()) {
            for (Decimals position : account.getPositions()) {
                if (Decimals.isNonZero(position.getQuantity())) {
                    return true;
                }
            }
        }
        return false;
    }
}
