package feature.benchmarker.math;

import java.util.List;

import portfolio.PositionRow;

/**
 * A portfolio that follows a NAV history: its positions, and the risk data that is reset when the
 * history starts again.
 */
public interface NavHistoryListener {

    List<PositionRow> getPositions();

    void setRiskData(RiskData riskData);
}
