package jclient.currency;

/**
 * An amount of money in a currency, given by its code.
 */
public class CurrencyAmount {
    private final String m_currencyCode;
    private final double m_amount;

    public CurrencyAmount(String currencyCode, double amount) {
        m_currencyCode = currencyCode;
        m_amount = amount;
    }

    public String getCurrencyCode() {
        return m_currencyCode;
    }

    public double getAmount() {
        return m_amount;
    }

    /** True for an amount in a named currency. */
    public boolean isValid() {
        return m_currencyCode != null && !m_currencyCode.isEmpty() && !Double.isNaN(m_amount);
    }

    @Override
    public String toString() {
        return m_amount + " " + m_currencyCode;
    }
}
