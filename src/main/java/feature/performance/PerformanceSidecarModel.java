package feature.performance;

import feature.performance.portfolio.PerformanceMode;
import feature.performance.portfolio.PortfolioPerformance;

/**
 * What a performance sidecar shows: the performance of a page and the mode that the page is in.
 */
public class PerformanceSidecarModel {
    private final PortfolioPerformance m_performance;
    private final PerformanceMode m_mode;

    public PerformanceSidecarModel(PortfolioPerformance performance, PerformanceMode mode) {
        m_performance = performance;
        m_mode = mode;
    }

    public PortfolioPerformance getPerformance() {
        return m_performance;
    }

    public PerformanceMode getMode() {
        return m_mode;
    }
}
