package talrenex;

import java.util.Objects;

/**
 * An amount of money in a currency.
 */
public final class Money {
    private final double m_amount;
    private final String m_currency;

    public Money(double amount, String currency) {
        m_amount = amount;
        m_currency = currency;
    }

    public double getAmount() {
        return m_amount;
    }

    public String getCurrency() {
        return m_currency;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Money && Double.compare(m_amount, ((Money) obj).m_amount) == 0
                && Objects.equals(m_currency, ((Money) obj).m_currency);
    }

    @Override
    public int hashCode() {
        return Objects.hash(m_amount, m_currency);
    }

    @Override
    public String toString() {
        return m_amount + " " + m_currency;
    }
}
