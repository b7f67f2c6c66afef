package feature.performance.portfolio;

/**
 * What a portfolio performance event tells: its type and the risk figures known at the time.
 */
public interface PerformanceEventData {

    PortfolioPerformanceEvent.Type getType();

    PerformanceDetails getDetails();
}
