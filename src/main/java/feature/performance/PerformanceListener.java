package feature.performance;

import feature.performance.portfolio.PerformanceDetails;
import feature.performance.portfolio.PerformanceEventData;
import feature.performance.portfolio.PortfolioPerformance;
import feature.performance.portfolio.PortfolioPerformanceEvent;

import jutils.ErrorLog;

/**
 * The listener that a portfolio page sets on its performance calculation: it logs the risk
 * figures as they arrive.
 */
public class PerformanceListener implements feature.performance.portfolio.PerformanceListener {
    private final PortfolioPerformance m_performance;

    public PerformanceListener(PortfolioPerformance performance) {
        m_performance = performance;
    }

    @Override
    public void onPerformanceEvent(PerformanceEventData eventData) {
        PerformanceDetails details = eventData.getDetails();
        PortfolioPerformanceEvent.Type type = eventData.getType();
        if (type == PortfolioPerformanceEvent.Type.VAR_RECEIVED) {
            ErrorLog.info("Performance %s: VAR received %s", m_performance, Double.valueOf(details.getVar()));
        } else if (type == PortfolioPerformanceEvent.Type.ES_RECEIVED) {
            ErrorLog.info("Performance %s: ES received %s", m_performance, Double.valueOf(details.getEs()));
        } else if (type == PortfolioPerformanceEvent.Type.INITIAL_MARGIN_RECEIVED) {
            ErrorLog.info("Performance %s: margin received %s", m_performance, Double.valueOf(details.getInitialMargin()));
        }
    }
}
