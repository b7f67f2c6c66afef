package feature.evrule;

/**
 * An error met while a price or an economic value was calculated.
 */
public abstract class CalculationError implements RuleFailure {

    /**
     * What went wrong.
     */
    public enum ErrorType {
        MISSING_PRICE("no price"),
        MISSING_BOND_FACTOR_MULTIPLIER("no bond factor"),
        MISSING_LEG_DATA("no data for a leg"),
        COMBO_PRICE_CANNOT_ESTIMATE("a combination price cannot be estimated");

        private final String m_text;

        ErrorType(String text) {
            m_text = text;
        }

        public String getText() {
            return m_text;
        }
    }

    private final ErrorType m_type;

    protected CalculationError(ErrorType type) {
        m_type = type;
    }

    public ErrorType getType() {
        return m_type;
    }

    @Override
    public String describe(String symbol, String currency) {
        return symbol + " (" + currency + "): " + m_type.getText();
    }

    @Override
    public String toString() {
        return m_type.name();
    }
}
