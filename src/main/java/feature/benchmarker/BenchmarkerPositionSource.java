/*
 * Risk data source backed by a BenchmarkerState: positions come from the state's portfolio, and
 * risk data goes in through BenchmarkerState.setRiskData and out through getPerformance.
 */
package feature.benchmarker;

import feature.benchmarker.math.RiskData;
import feature.benchmarker.math.RiskDataSource;

import java.util.List;

import portfolio.PositionRow;

class BenchmarkerPositionSource implements RiskDataSource {

    BenchmarkerPositionSource(BenchmarkerState context) {
        this.m_context = context;
    }

    final BenchmarkerState m_context;

    @Override
    public List<PositionRow> getPositions() {
        return m_context.getCalculator().getPortfolio().getPositions();
    }

    @Override
    public void setRiskData(RiskData performance) {
        BenchmarkerState.setRiskData(m_context, performance);
    }

    @Override
    public RiskData getRiskData() {
        return m_context.getPerformance();
    }
}
