package feature.spreadanalyzer;

import trader.common.factory.Contract2;

/**
 * The application's spread analyzer.
 */
public final class SpreadAnalyzer implements Contract2 {
    private static final SpreadAnalyzer INSTANCE = new SpreadAnalyzer();

    public static SpreadAnalyzer getInstance() {
        return INSTANCE;
    }

    private SpreadAnalyzer() {
    }
}
