package feature.spreadanalyzer;

/**
 * The application's spread analyzer.
 */
public final class SpreadAnalyzer {
    private static final SpreadAnalyzer INSTANCE = new SpreadAnalyzer();

    public static SpreadAnalyzer getInstance() {
        return INSTANCE;
    }

    private SpreadAnalyzer() {
    }
}
