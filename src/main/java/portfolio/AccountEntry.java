package portfolio;

/**
 * What an account holds in one currency: its cash and the number of positions in the currency.
 * The total of the account in its base currency has the key "BASE".
 */
public class AccountEntry {
    private final String m_key;
    private final double m_cash;
    private final int m_positionCount;

    public AccountEntry(String key, double cash, int positionCount) {
        m_key = key;
        m_cash = cash;
        m_positionCount = positionCount;
    }

    /** The currency of the entry, or "BASE". */
    public String getKey() {
        return m_key;
    }

    public double getCash() {
        return m_cash;
    }

    /** Whether the account holds cash or positions in the currency. */
    public boolean hasPositions() {
        return m_positionCount > 0 || m_cash != 0;
    }
}
