package portfolio.model;

import jalrotor.def.AccountSpec;

import java.util.HashMap;
import java.util.Map;

/**
 * The positions and cash of an account as the server reported them at one moment.
 */
class AccountSnapshot {

    private final AccountSpec m_accountSpec;
    private final String m_name;
    private final boolean m_complete;
    private final Map<Integer, Integer> m_positions = new HashMap<Integer, Integer>();
    private final Map<String, Double> m_cash = new HashMap<String, Double>();

    /**
     * @param complete false for a snapshot that was not loaded from the server, such as an empty one
     */
    AccountSnapshot(AccountSpec accountSpec, String name, boolean complete) {
        m_accountSpec = accountSpec;
        m_name = name;
        m_complete = complete;
    }

    AccountSpec getAccountSpec() {
        return m_accountSpec;
    }

    Map<Integer, Integer> getPositions() {
        return m_positions;
    }

    Map<String, Double> getCash() {
        return m_cash;
    }

    @Override
    public String toString() {
        return m_name + (m_complete ? "" : " (incomplete)") + " " + m_accountSpec;
    }
}
