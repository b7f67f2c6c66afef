package talrenex;

import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

import elradex.Decimals;

import jalrotor.def.AccountSpec;

import jutils.ErrorLog;

/**
 * What one account holds and traded, by contract, and the account's values by key.
 */
public class AccountTradingSummary {
    private final AccountSpec m_account;
    private final Map<Integer, ContractTrades> m_trades = new ConcurrentHashMap<Integer, ContractTrades>();
    private final Map<String, Double> m_values = new ConcurrentHashMap<String, Double>();

    public AccountTradingSummary(AccountSpec account) {
        m_account = account;
    }

    public AccountSpec getAccount() {
        return m_account;
    }

    /** The trades of the contract, or null when the account holds and traded none. */
    public ContractTrades getContractTrades(int conid) {
        return m_trades.get(Integer.valueOf(conid));
    }

    /** Every contract of the account. */
    protected Iterable<ContractTrades> contractTrades() {
        return m_trades.values();
    }

    /** The ids of the contracts that the account holds or traded. */
    public Set<Integer> getConids() {
        return new TreeSet<Integer>(m_trades.keySet());
    }

    /** The account's plain positions by conid, as the server sent them: they replace the ones before. */
    public void setPositions(Map<Integer, Decimals> positions) {
        for (ContractTrades trades : m_trades.values()) {
            trades.setPosition(positions.get(Integer.valueOf(trades.getConid())));
        }
        for (Map.Entry<Integer, Decimals> position : positions.entrySet()) {
            m_trades.computeIfAbsent(position.getKey(), ContractTrades::new).setPosition(position.getValue());
        }
    }

    /** Keeps the account value of the key, as the account summary sent it. */
    public void setValue(String key, double value) {
        m_values.put(key, Double.valueOf(value));
    }

    /** Counts an execution that stands in the quantity its contract traded today on its side. */
    public void addExecution(Execution execution) {
        if (execution.getStatus() != Execution.Status.ACTIVE || !ErrorLog.isValid(execution.getQuantity())) {
            return;
        }
        m_trades.computeIfAbsent(Integer.valueOf(execution.getConid()), ContractTrades::new)
                .addTraded(execution.getSide(), execution.getQuantity());
    }

    /** The account value of the key; Double.MAX_VALUE when the account has none. */
    public double valueForKey(String key) {
        Double value = key == null ? null : m_values.get(key);
        return value == null ? Double.MAX_VALUE : value.doubleValue();
    }

    @Override
    public String toString() {
        return "AccountTradingSummary " + m_account;
    }
}
