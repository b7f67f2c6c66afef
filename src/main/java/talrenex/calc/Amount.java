package talrenex.calc;

/**
 * An amount of money in a currency. Amounts of different currencies add up to a mixed amount,
 * which keeps the currency of the first one but has no meaningful number.
 */
public class Amount {
    /** No amount: adding it changes nothing. */
    public static final Amount EMPTY = new Amount(null, null, false);
    /** An amount that could not be worked out. */
    public static final Amount NOT_AVAILABLE = new Amount(Double.valueOf(Double.NaN), null, false);

    private final Double m_number;
    private final String m_currency;
    private final boolean m_mixed;

    public Amount(double number) {
        this(Double.valueOf(number), null, false);
    }

    public Amount(Double number, String currency) {
        this(number, currency, false);
    }

    private Amount(Double number, String currency, boolean mixed) {
        m_number = number;
        m_currency = currency;
        m_mixed = mixed;
    }

    /** The number, or null for an empty amount. */
    public Number getNumber() {
        return m_number;
    }

    /** The number, or Double.MAX_VALUE for an empty amount. */
    public double getValue() {
        return m_number == null ? Double.MAX_VALUE : m_number.doubleValue();
    }

    public String getCurrency() {
        return m_currency;
    }

    public boolean isEmpty() {
        return m_number == null;
    }

    /** True for an amount with a number that is not the sum of several currencies. */
    public boolean isValid() {
        return m_number != null && !m_number.isNaN() && !m_mixed;
    }

    public boolean isMixedCurrency() {
        return m_mixed;
    }

    /** The sum of the two amounts; an amount without a currency takes the other's. */
    public Amount plus(Amount other) {
        if (other == null || other.isEmpty()) {
            return this;
        }
        if (isEmpty()) {
            return other;
        }
        boolean mixed = m_mixed || other.m_mixed
                || (m_currency != null && other.m_currency != null && !m_currency.equals(other.m_currency));
        String currency = m_currency != null ? m_currency : other.m_currency;
        return new Amount(Double.valueOf(m_number.doubleValue() + other.m_number.doubleValue()), currency, mixed);
    }

    /** True when both have the same currency and mix, and numbers within a ten-thousandth. */
    public boolean approxEquals(Amount other) {
        if (other == null || isEmpty() != other.isEmpty()) {
            return false;
        }
        if (isEmpty()) {
            return true;
        }
        return sameCurrency(other) && Math.abs(m_number.doubleValue() - other.m_number.doubleValue()) < 1e-4;
    }

    /** True when both have the same currency, mix and number. */
    public boolean matches(Amount other) {
        return other != null && sameCurrency(other)
                && (m_number == null ? other.m_number == null : m_number.equals(other.m_number));
    }

    private boolean sameCurrency(Amount other) {
        return m_mixed == other.m_mixed
                && (m_currency == null ? other.m_currency == null : m_currency.equals(other.m_currency));
    }

    /** The amount as text, "mixed" for a sum of several currencies. */
    public String format() {
        return m_mixed ? "mixed" : toString();
    }

    @Override
    public String toString() {
        return m_number == null ? "" : m_currency == null ? String.valueOf(m_number) : m_number + " " + m_currency;
    }
}
