package talrenex;

/**
 * An interest rate of one currency in one account.
 */
public class RateUpdate {
    private final AccountKey m_account;
    private final String m_currency;
    private final Double m_rate;

    public RateUpdate(AccountKey account, String currency, Double rate) {
        m_account = account;
        m_currency = currency;
        m_rate = rate;
    }

    public AccountKey getAccount() {
        return m_account;
    }

    /** The currency code, such as USD. */
    public String getCurrency() {
        return m_currency;
    }

    public Double getRate() {
        return m_rate;
    }
}
