package feature.performance;

import feature.performance.portfolio.PortfolioEntry;

import psagg.AggregatedPricescanResponseIf;

/**
 * The performance of one contract of a portfolio: its entry and the price scan aggregated over the
 * portfolio, which is null until the scan arrives.
 */
public class PerformanceData {

    private final PortfolioEntry m_entry;
    private final AggregatedPricescanResponseIf.AggregatedPriceScanIf m_aggregatedScan;

    public PerformanceData(PortfolioEntry entry, AggregatedPricescanResponseIf.AggregatedPriceScanIf aggregatedScan) {
        m_entry = entry;
        m_aggregatedScan = aggregatedScan;
    }

    public PortfolioEntry getEntry() {
        return m_entry;
    }

    public AggregatedPricescanResponseIf.AggregatedPriceScanIf getAggregatedScan() {
        return m_aggregatedScan;
    }
}
