package elradex;

import com.ib.jolt.ref.interest.Currency;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jalvatra.api.AccountITF;

import talrenex.AccountKey;

/**
 * The positions and the interest rates of one account, positions keyed by symbol and combo key.
 */
public class AccountPositions {
    final AccountKey account;
    private final Map<String, Decimals> m_positions = new LinkedHashMap<String, Decimals>();
    private final Map<Currency, Double> m_rates = new HashMap<Currency, Double>();

    public AccountPositions(AccountKey account) {
        this.account = account;
    }

    /** The account id. */
    public String getName() {
        return account.getId();
    }

    public AccountITF getAccountInfo() {
        return new AccountAdapter(this);
    }

    public synchronized void setRate(Currency currency, Double rate) {
        if (rate == null) {
            m_rates.remove(currency);
        } else {
            m_rates.put(currency, rate);
        }
    }

    /** Stores the position, replacing an earlier one of the same symbol and combo key. */
    public synchronized void update(Decimals position) {
        m_positions.put(key(position.getSymbol(), position.getComboKey()), position);
    }

    public synchronized Decimals find(String symbol, String comboKey) {
        return m_positions.get(key(symbol, comboKey));
    }

    /** Drops the position once it is flat. */
    public synchronized void refresh(Decimals position) {
        if (position != null && !Decimals.isNonZero(position.getQuantity())) {
            m_positions.remove(key(position.getSymbol(), position.getComboKey()));
        }
    }

    public synchronized List<Decimals> getPositions() {
        return new ArrayList<Decimals>(m_positions.values());
    }

    private static String key(String symbol, String comboKey) {
        return comboKey == null ? symbol : symbol + '|' + comboKey;
    }
}
