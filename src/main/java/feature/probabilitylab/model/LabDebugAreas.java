package feature.probabilitylab.model;

import feature.probabilitylab.positions.PositionsHost;

import jutils.ChartLogWriter;

/**
 * The debug area that an analysis writes to: the portfolio's when its positions come from a
 * portfolio, the spread analyzer's otherwise.
 */
public final class LabDebugAreas {
    private LabDebugAreas() {
    }

    public static ChartLogWriter.DebugArea areaOf(PositionsHost host) {
        return host != null && host.hasPortfolio()
                ? ChartLogWriter.DebugArea.PEFORMANCE_PORTFOLIO
                : ChartLogWriter.DebugArea.SPREAD_ANALYZER;
    }
}
