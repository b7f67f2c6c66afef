package feature.performance.portfolio;

/**
 * An event of a portfolio performance calculation.
 */
public class PortfolioPerformanceEvent implements PerformanceEventData {

    public enum Type {
        REFERENCE_CONTRACT_INIT,
        REFERENCE_CONTRACT_SET,
        BETA_REQUESTED,
        VAR_RECEIVED,
        ES_RECEIVED,
        INITIAL_MARGIN_RECEIVED,
        REFRESH_GRAPH,
        REFRESH_SCENARIO_DETAILS,
        CHART_READY
    }

    private final Type m_type;
    private final PerformanceDetails m_details;

    public PortfolioPerformanceEvent(Type type, PerformanceDetails details) {
        m_type = type;
        m_details = details;
    }

    @Override
    public Type getType() {
        return m_type;
    }

    @Override
    public PerformanceDetails getDetails() {
        return m_details;
    }

    @Override
    public String toString() {
        return m_type.name();
    }
}
