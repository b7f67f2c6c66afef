package feature.performance;

import jutils.ChartLogWriter;

/**
 * Which details a performance chart shows.
 */
public enum PerformanceDetailsType {
    /** The P&L of a spread, as the spread analyzer draws it. */
    REGULAR(ChartLogWriter.DebugArea.SPREAD_ANALYZER, false);

    private final ChartLogWriter.DebugArea debugArea;
    private final boolean trailingColon;

    PerformanceDetailsType(ChartLogWriter.DebugArea debugArea, boolean trailingColon) {
        this.debugArea = debugArea;
        this.trailingColon = trailingColon;
    }

    /** Where the chart of these details writes its debug lines. */
    public ChartLogWriter.DebugArea debugArea() {
        return debugArea;
    }

    /** Whether the labels of the chart's price axis end with a colon. */
    public boolean showTrailingColon() {
        return trailingColon;
    }
}
