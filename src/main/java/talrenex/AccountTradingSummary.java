package talrenex;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import jalrotor.def.AccountSpec;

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
