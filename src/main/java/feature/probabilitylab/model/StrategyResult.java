package feature.probabilitylab.model;

/**
 * The answer to a strategy query: the legs of the strategy found, and the service's message. An
 * answer without legs found no strategy.
 */
public class StrategyResult {

    private final LegResult[] m_legs;
    private final PdfMessage m_message;

    public StrategyResult(LegResult[] legs, PdfMessage message) {
        m_legs = legs;
        m_message = message;
    }

    /** Null or empty when no strategy was found. */
    public LegResult[] getLegs() {
        return m_legs;
    }

    public PdfMessage getMessage() {
        return m_message;
    }
}
