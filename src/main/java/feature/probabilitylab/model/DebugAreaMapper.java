package feature.probabilitylab.model;

import elradex.RiskNavServices;

import jutils.ChartLogWriter;

/**
 * The debug area that a chart of an analytics tool writes to, by the client that the tool asks
 * the analytics services under.
 */
public final class DebugAreaMapper {
    private DebugAreaMapper() {
    }

    public static ChartLogWriter.DebugArea toDebugArea(RiskNavServices.IaClientId clientId) {
        if (clientId == null) {
            return ChartLogWriter.DebugArea.SPREAD_ANALYZER;
        }
        switch (clientId) {
            case PerfPnlCurve:
            case SimplePerfProf:
            case PfPerfProf:
                return ChartLogWriter.DebugArea.PEFORMANCE_PORTFOLIO;
            case Benchmarker:
                return ChartLogWriter.DebugArea.BENCHMARKER;
            default:
                return ChartLogWriter.DebugArea.SPREAD_ANALYZER;
        }
    }
}
