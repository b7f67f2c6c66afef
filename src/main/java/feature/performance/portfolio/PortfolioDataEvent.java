package feature.performance.portfolio;

/**
 * A portfolio performance event that carries the data of the portfolio.
 */
public class PortfolioDataEvent extends PortfolioPerformanceEvent {

    private final PortfolioData m_data;

    public PortfolioDataEvent(Type type, PerformanceDetails details, PortfolioData data) {
        super(type, details);
        m_data = data;
    }

    public PortfolioData getData() {
        return m_data;
    }
}
