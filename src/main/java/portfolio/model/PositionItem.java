package portfolio.model;

import jalrotor.def.AccountSpec;

import java.util.HashMap;
import java.util.Map;

/**
 * The positions (quantity by contract id) and cash (amount by currency) of one account.
 */
class PositionItem {

    private final AccountSpec m_account;
    private final Map<Integer, Integer> m_positions = new HashMap<Integer, Integer>();
    private final Map<String, Double> m_cash = new HashMap<String, Double>();

    /**
     * A copy: later changes to either item do not reach the other.
     */
    PositionItem(PositionItem other) {
        m_account = other.m_account;
        m_positions.putAll(other.m_positions);
        m_cash.putAll(other.m_cash);
    }

    PositionItem(AccountSnapshot snapshot) {
        m_account = snapshot.getAccountSpec();
        m_positions.putAll(snapshot.getPositions());
        m_cash.putAll(snapshot.getCash());
    }

    AccountSpec getKey() {
        return m_account;
    }

    AccountSpec getAccount() {
        return m_account;
    }

    AccountSpec getAccountCode() {
        return m_account;
    }

    String getAccountId() {
        return m_account.getAccountId();
    }

    Map<Integer, Integer> getPositions() {
        return m_positions;
    }

    Map<Integer, Integer> getPositionMap() {
        return m_positions;
    }

    Map<String, Double> getCash() {
        return m_cash;
    }

    Map<String, Double> getCashes() {
        return m_cash;
    }

    Map<String, Double> getCashMap() {
        return m_cash;
    }

    /**
     * Adds the other item's quantities and cash amounts to this one's.
     */
    void merge(PositionItem other) {
        for (Map.Entry<Integer, Integer> e : other.m_positions.entrySet()) {
            Integer held = m_positions.get(e.getKey());
            m_positions.put(e.getKey(), held == null ? e.getValue() : held + e.getValue());
        }
        for (Map.Entry<String, Double> e : other.m_cash.entrySet()) {
            addCash(e.getKey(), e.getValue());
        }
    }

    void add(PositionItem other) {
        merge(other);
    }

    void addCash(String currency, double amount) {
        Double held = m_cash.get(currency);
        m_cash.put(currency, held == null ? amount : held + amount);
    }

    @Override
    public String toString() {
        return m_account + " positions:" + m_positions + " cash:" + m_cash;
    }
}
