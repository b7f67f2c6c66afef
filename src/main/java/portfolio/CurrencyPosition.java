package portfolio;

/**
 * The cash that a model holds in one currency.
 */
public class CurrencyPosition {
    private final String m_currency;
    private final double m_amount;

    public CurrencyPosition(String currency, double amount) {
        m_currency = currency;
        m_amount = amount;
    }

    public double getAmount() {
        return m_amount;
    }

    @Override
    public String toString() {
        return m_amount + " " + m_currency;
    }
}
