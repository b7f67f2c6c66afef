package scanner.filter;

/**
 * Shared display settings of the investment amount fields.
 */
public class InvestmentAmountSettings {
    private final String m_defaultLabel = "USD";

    /**
     * The label shown beside an amount until the account's own currency is known.
     */
    public String getDefaultLabel() {
        return m_defaultLabel;
    }
}
