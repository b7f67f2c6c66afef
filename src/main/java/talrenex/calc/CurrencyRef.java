package talrenex.calc;

/**
 * Receives the currency of a value that a calculation could not give as one number.
 */
public class CurrencyRef {
    /** Takes no currency: for callers that do not ask. */
    public static final CurrencyRef NONE = new CurrencyRef() {
        @Override
        public void set(String currency) {
        }
    };

    private volatile String m_currency;

    public void set(String currency) {
        m_currency = currency;
    }

    @Override
    public String toString() {
        return String.valueOf(m_currency);
    }
}
