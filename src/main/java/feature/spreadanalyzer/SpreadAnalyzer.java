package feature.spreadanalyzer;

import trader.common.factory.ToolWindow;

/**
 * The application's spread analyzer.
 */
public final class SpreadAnalyzer implements ToolWindow {
    private static final SpreadAnalyzer INSTANCE = new SpreadAnalyzer();

    public static SpreadAnalyzer getInstance() {
        return INSTANCE;
    }

    private SpreadAnalyzer() {
    }
}
