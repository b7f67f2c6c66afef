/*
 * Performance client for the benchmarker: it identifies itself with the Benchmarker client id and
 * the BENCHMARKER debug area, and looks up a contract's entry in the metrics map of the state's
 * portfolio.
 */
package feature.benchmarker;

import feature.performance.portfolio.PerformanceClient;
import feature.performance.portfolio.PortfolioEntry;

import elradex.RiskNavServices;

import jclient.MarketDataContract;

import jutils.ChartLogWriter;

class BenchmarkerPortfolioSource implements PerformanceClient {

    BenchmarkerPortfolioSource(BenchmarkerState context) {
        this.m_context = context;
    }

    final BenchmarkerState m_context;

    @Override
    public RiskNavServices.IaClientId getClientId() {
        return RiskNavServices.IaClientId.Benchmarker;
    }

    @Override
    public PortfolioEntry getEntry(MarketDataContract contract) {
        return m_context.getCalculator().getPortfolio().getMetricsMap().get(contract);
    }

    @Override
    public ChartLogWriter.DebugArea getDebugArea() {
        return ChartLogWriter.DebugArea.BENCHMARKER;
    }
}
